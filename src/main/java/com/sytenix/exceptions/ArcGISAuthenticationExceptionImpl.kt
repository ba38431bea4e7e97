package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * The [ArcGISAuthenticationException] for authentication errors that no named subclass stands for.
 */
internal class ArcGISAuthenticationExceptionImpl(coreError: CoreError) : ArcGISAuthenticationException(coreError)
