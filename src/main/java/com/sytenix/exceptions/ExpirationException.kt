package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when something has expired.
 */
public class ExpirationException internal constructor(coreError: CoreError) : ArcGISException(coreError)
