package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of network analysis such as routing (core error codes 5000 to 5999).
 */
public class NetworkAnalystException internal constructor(coreError: CoreError) : ArcGISException(coreError)
