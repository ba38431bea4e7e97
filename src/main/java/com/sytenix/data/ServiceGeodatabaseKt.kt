package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this service geodatabase.
 */
internal val ServiceGeodatabase.coreElementForServiceGeodatabase: CoreElement get() {
    // The core element is given the wrapped core geodatabase, not this public wrapper.
    return CoreElement.fromServiceGeodatabase(this.coreServiceGeodatabase)
}
