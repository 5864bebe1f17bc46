/*
 * A sealed generic base whose subclasses a when expression can match exhaustively.
 */
package com.dalsaren.root.core.api.billing.repo

sealed class Result<T>
