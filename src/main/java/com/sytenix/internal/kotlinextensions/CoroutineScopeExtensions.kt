package com.sytenix.internal.kotlinextensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a new coroutine scope with [SupervisorJob].
 *
 * @param coroutineDispatcher coroutine dispatcher to use for the scope
 * @param exceptionHandler coroutine exception handler to use for the scope.
 * By default, it rethrows any exception
 */
internal fun createSupervisorScope(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exc -> throw exc },
) = CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler)
