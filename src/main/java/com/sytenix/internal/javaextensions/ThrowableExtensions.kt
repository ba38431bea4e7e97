package com.sytenix.internal.javaextensions

import com.sytenix.exceptions.OperationCancelledException
import java.io.IOException

/**
 * Returns this throwable when it is an [IOException], else an [IOException] caused by it.
 */
internal fun Throwable.toIOException(): IOException =
    this as? IOException ?: IOException(this)

/**
 * Returns the [OperationCancelledException] that caused this exception, or this exception when
 * another error caused it.
 */
internal fun IOException.unwrapIfCausedByOperationCancelledException(): Throwable =
    cause as? OperationCancelledException ?: this
