package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this service feature table.
 */
internal val ServiceFeatureTable.coreElementForServiceFeatureTable: CoreElement get() {
    // The core element is given the wrapped core table, not this public wrapper.
    return CoreElement.fromServiceFeatureTable(this.coreServiceFeatureTable)
}
