package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [GeoPackageFeatureTable] to the [CoreElement] representation.
 */
@get:JvmName("getCoreElementForGeoPackageFeatureTable")
internal val GeoPackageFeatureTable.coreElementForGeoPackageFeatureTable: CoreElement
    get() = CoreElement.fromGeoPackageFeatureTable(coreGeoPackageFeatureTable)
