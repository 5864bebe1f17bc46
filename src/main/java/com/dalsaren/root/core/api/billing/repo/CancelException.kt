/*
 * An empty exception type, distinguishable from other failures only by its class.
 */
package com.dalsaren.root.core.api.billing.repo

class CancelException : Exception()
