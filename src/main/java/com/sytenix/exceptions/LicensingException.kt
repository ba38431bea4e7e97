package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of licensing (core error codes 8000 to 8999).
 */
public class LicensingException internal constructor(coreError: CoreError) : ArcGISException(coreError)
