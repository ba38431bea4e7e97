package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this service geodatabase.
 */
internal fun ServiceGeodatabase.getCoreElementForServiceGeodatabase(): CoreElement {
    // The core element is given the wrapped core geodatabase, not this public wrapper.
    return CoreElement.fromServiceGeodatabase(this.coreServiceGeodatabase)
}
