package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Get the underlying [CoreElement] for JNI from a Location class.
 *
 * @return [CoreElement]
 */
internal fun Location.getCoreElementForLocation(): CoreElement {
    // Wraps coreLocation as a generic element for JNI calls that take CoreElement.
    return CoreElement.fromLocation(coreLocation)
}
