package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error reading or writing JSON (core error codes 6000 to 6999, and invalid JSON).
 */
public class JsonException internal constructor(coreError: CoreError) : ArcGISException(coreError)
