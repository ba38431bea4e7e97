package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * The [ArcGISException] for errors that no more specific exception type stands for.
 */
internal class ArcGISExceptionImpl : ArcGISException {
  constructor(coreError: CoreError) : super(coreError)

  constructor(
    errorCode: Int,
    errorMessage: String?,
    additionalMessage: String?,
    cause: Throwable?
  ) : super(errorCode, errorMessage, additionalMessage, cause)
}
