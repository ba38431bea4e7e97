@file:OptIn(ExperimentalContracts::class)

package com.sytenix.internal.kotlinextensions

import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.reflect.KClass

/**
 * A custom version of Kotlin standard library's `runCatching()` function which cannot catch
 * [CancellationException]. In that way, structured concurrency is maintained.
 */
internal inline fun <V> runCatchingCancellable(block: () -> V): Result<V> {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }

    val result = runCatching { block() }
    val exception = result.exceptionOrNull()
    // Rethrowing cancellation lets the coroutine stop instead of the cancellation being returned
    // as an ordinary failure.
    if (exception is CancellationException) throw exception
    return result
}

/**
 * A custom version of Kotlin standard library's `runCatching(block: T.() -> R)` function which cannot
 * catch [CancellationException]. In that way, structured concurrency is maintained.
 */
internal inline fun <T, R> T.runCatchingCancellable(block: T.() -> R): Result<R> {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }

    val result = runCatching(block)
    val exception = result.exceptionOrNull()
    if (exception is CancellationException) throw exception
    return result
}

/**
 * A custom version of Kotlin standard library's `runCatching()` function which only catches specified [exceptionClasses].
 */
internal inline fun <T, R, S : Throwable> T.runCatchingOnly(
    vararg exceptionClasses: KClass<out S>,
    block: T.() -> R,
): Result<R> {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }

    return runCatching(block).throwIfNotIn(*exceptionClasses)
}

/**
 * A variant of [runCatchingOnly] without exception classes, so any exception thrown by [block] is rethrown.
 */
internal inline fun <T, R, S : Throwable> T.runCatchingOnly(block: T.() -> R): Result<R> =
    runCatching(block).throwIfNotIn<R, S>()

/**
 * A custom version of [Result.getOrNull] which only continues silently if no exception occurred, or
 * exception type is [T], otherwise throws the exception.
 */
internal inline fun <reified T : Throwable, R> Result<R>.except() =
    this.onFailure {
        throwIfNot<R, T>()
    }

/**
 * Throws the exception if it is not [T], otherwise returns the receiver.
 */
internal inline fun <R, reified T : Throwable> Result<R>.throwIfNot() =
    if (isFailure && exceptionOrNull() !is T) {
        // A failure whose exception is a T is returned unchanged, as is any success.
        throw exceptionOrNull()!!
    } else {
        this
    }

@PublishedApi
internal fun <R, T : Throwable> Result<R>.throwIfNotIn(vararg exceptionClasses: KClass<out T>): Result<R> {
    val exception = exceptionOrNull()
    if (exception != null) {
        for (exceptionClass in exceptionClasses) {
            // The first matching class returns the failure unchanged; with no classes given, every
            // exception is rethrown.
            if (exceptionClass.isInstance(exception)) return this
        }
        throw exception
    }
    return this
}

/**
 * A custom version of [Result.mapCatching] which is not inline and has an added logic for throwing [CancellationException].
 */
internal inline fun <T, V> Result<T>.transform(block: (T) -> V): Result<V> {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    val result: Result<V> = when {
        // A failure skips block and carries the original exception through.
        isFailure -> Result.failure(exceptionOrNull()!!)
        else -> runCatching { block(getOrNull()!!) }
    }
    val exception = result.exceptionOrNull()
    // Cancellation thrown inside block is rethrown rather than returned.
    if (exception is CancellationException) throw exception
    return result
}

/**
 * A custom version of [Result.mapCatching] which is not inline and has an added logic for throwing [CancellationException].
 * Additionally, the returned nested Result is unwrapped.
 */
internal inline fun <T, V> Result<T>.transformResult(
    block: (T) -> Result<V>,
) = transform(block).unwrap()

/**
 * Unwraps a nested Result. Also throws [CancellationException].
 */
internal fun <V> Result<Result<V>>.unwrap(): Result<V> {
    if (isFailure) {
        val failure: Result<V> = Result.failure(exceptionOrNull()!!)
        val exception = failure.exceptionOrNull()
        // Cancellation held by the outer failure is rethrown, not returned.
        if (exception is CancellationException) throw exception
        return failure
    }

    // On success the inner Result is returned as it is, so an inner failure becomes the overall
    // failure.
    return getOrNull()!!
}

/**
 * A custom version of [Result.use] which closes the `Result<T : Closeable>` and receives the entire `Result<T>` to provide more
 * control over the returned value.
 */
internal inline fun <T : Closeable> Result<T>.use(block: (Result<T>) -> Unit) {
    try {
        block(this)
    } finally {
        // Closes only a successful value, and also runs when block throws.
        getOrNull()?.close()
    }
}

/**
 * A custom version of [use] that doesn't provide `Result<T : Closeable>`, but simply `T` instead, and also returns [Result].
 */
internal inline fun <T : Closeable, V> Result<T>.useTransforming(block: (T) -> V): Result<V> {
    try {
        val result: Result<V> = when {
            // Rewraps the same exception; block never runs.
            isFailure -> Result.failure(exceptionOrNull()!!)
            else -> runCatching { block(getOrNull()!!) }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result

    } finally {
        // Runs even after a rethrown cancellation, so a successful value is always closed.
        getOrNull()?.close()
    }
}
