package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of geotriggers (core error codes 16000 to 16999).
 */
public class GeotriggerException internal constructor(coreError: CoreError) : ArcGISException(coreError)
