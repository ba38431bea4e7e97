/*
 * Converts a GeoPackageRaster's core object into a CoreElement for internal use.
 */
@file:JvmName("GeoPackageRasterKt")

package com.sytenix.raster

import com.sytenix.internal.jni.CoreElement

/**
 * Recomputed on every access, unlike the cached properties on GeoPackageRaster.
 */
internal val GeoPackageRaster.coreElementForGeoPackageRaster: CoreElement
    get() = CoreElement.fromGeoPackageRaster(coreGeoPackageRaster)
