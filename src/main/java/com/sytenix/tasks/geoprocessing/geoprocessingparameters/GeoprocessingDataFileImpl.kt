/*
 * Wraps a core geoprocessing data file as the public type, and the secondary constructors build a
 * new core object, either empty or pointing at a URL.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDataFile

/**
 * The plain [GeoprocessingDataFile], as made by [GeoprocessingDataFile.create] and
 * [GeoprocessingDataFile.createWithUrl].
 */
internal class GeoprocessingDataFileImpl(
    coreGeoprocessingDataFile: CoreGeoprocessingDataFile
) : GeoprocessingDataFile(coreGeoprocessingDataFile) {

    constructor() : this(CoreGeoprocessingDataFile())

    constructor(url: String) : this(CoreGeoprocessingDataFile(url))
}
