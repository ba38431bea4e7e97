/*
 * Carries a numeric error code and optional main and extra text from the native layer, and joins
 * them into one message only when the message is read. Concrete instances come from the companion
 * factories, because the sealed base cannot be built directly.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Base class for ArcGIS exception hierarchy.
 */
public sealed class ArcGISException(
  public val errorCode: Int,
  private val errorMessage: String?,
  public val additionalMessage: String?,
  cause: Throwable?
) : RuntimeException() {

  /**
   * Builds the exception from a core error record and gives it no underlying cause.
   */
  protected constructor(coreError: CoreError) : this(
    coreError.code,
    coreError.message,
    coreError.additionalMessage,
    null
  )

  init {
    // The cause is attached here because the no-argument RuntimeException super call leaves it
    // unset; initCause runs only when a cause was given.
    cause?.let { initCause(cause) }
  }

  /**
   * Null or empty texts are skipped. For example, message "x", no additional text, code 5 and no
   * cause give "message=x, errorCode=5".
   */
  override val message: String
    get() {
      val builder = StringBuilder()
      if (!errorMessage.isNullOrEmpty()) {
        builder.append("message=$errorMessage, ")
      }
      if (!additionalMessage.isNullOrEmpty()) {
        builder.append("additionalMessage=$additionalMessage, ")
      }
      builder.append("errorCode=$errorCode")
      cause?.let {
        builder.append(", cause=$cause")
      }
      return builder.toString()
    }

  internal companion object {
    internal fun create(coreError: CoreError): ArcGISException = ArcGISExceptionImpl(coreError)
    internal fun create(
      errorCode: Int,
      errorMessage: String?,
      additionalMessage: String?,
      cause: Throwable?
    ): ArcGISException = ArcGISExceptionImpl(errorCode, errorMessage, additionalMessage, cause)
  }
}
