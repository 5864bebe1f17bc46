/*
 * Shared RxJava error consumer that prints the throwable's stack trace.
 */
package com.dalsaren.root.view.fragments.gallery

import io.reactivex.functions.Consumer

internal val STACK_TRACE_PRINTER = Consumer { obj: Throwable -> obj.printStackTrace() }
