package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of a geodatabase (core error codes 3000 to 3999).
 */
public class GeodatabaseException internal constructor(coreError: CoreError) : ArcGISException(coreError)
