package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * fromArcGISFeatureTable is called on every read because the value is not stored.
 */
internal val ArcGISFeatureTable.coreElementForArcGISFeatureTable: CoreElement
    get() = CoreElement.fromArcGISFeatureTable(coreArcGISFeatureTable)
