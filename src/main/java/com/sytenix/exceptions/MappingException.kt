package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of maps, layers and their content (core error codes 7000 to 7999).
 */
public class MappingException internal constructor(coreError: CoreError) : ArcGISException(coreError)
