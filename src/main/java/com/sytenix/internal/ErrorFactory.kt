package com.sytenix.internal

import com.sytenix.internal.jni.CoreError

/**
 * Create [Throwable]s from [CoreError]
 */
internal object ErrorFactory {

    /**
     * Create a [Throwable] from a CoreError handle
     *
     * @param coreErrorHandle handle for the CoreError
     * @return Throwable with exception
     */
    @JvmStatic
    fun createThrowableFromCoreError(coreErrorHandle: Long): Throwable {
        // Uses the same convertToPublic as task errors, so both paths build identical exceptions.
        val cError: CoreError = CoreError.createCoreErrorFromHandle(coreErrorHandle)
        return convertToPublic(cError)
    }
}
