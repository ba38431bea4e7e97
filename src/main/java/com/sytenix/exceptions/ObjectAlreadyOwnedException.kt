package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when an object that another object already owns is added to a second owner.
 */
public class ObjectAlreadyOwnedException internal constructor(coreError: CoreError) : ArcGISException(coreError)
