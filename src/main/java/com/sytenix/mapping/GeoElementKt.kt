/*
 * Bridges public GeoElement subtypes to the core layer by tagging each element with a
 * CoreElementType, finding its CoreElement handle, and packing iterables of elements into core
 * arrays and vectors. When packing, the first element's tag picks the subtype, toPublicClass casts
 * each element to that subtype, and the typed list goes with the tag to the platform creator. An
 * empty iterable is tagged VARIANT and passed through unchanged. The `when` blocks in
 * coreElementType and coreElement name the same eight subtypes in the same order, so a new subtype
 * must be added to each.
 */
@file:JvmName("GeoElementKt")

package com.sytenix.mapping

import com.sytenix.data.Feature
import com.sytenix.data.coreElementForFeature
import com.sytenix.hydrography.EncFeature
import com.sytenix.hydrography.coreElementForEncFeature
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray as platformCreateCoreArray
import com.sytenix.internal.platformextensions.createCoreVector as platformCreateCoreVector
import com.sytenix.mapping.kml.KmlPlacemark
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.layers.WmsFeature
import com.sytenix.mapping.layers.coreElementForRasterCell
import com.sytenix.mapping.layers.coreElementForWmsFeature
import com.sytenix.mapping.reduction.AggregateGeoElement
import com.sytenix.mapping.reduction.coreElementForAggregateGeoElement
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.coreElementForGraphic
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation
import com.sytenix.realtime.coreElementForDynamicEntity
import com.sytenix.realtime.coreElementForDynamicEntityObservation

/**
 * The checks run top to bottom and the first match wins, so an object that is more than one of
 * these subtypes gets the earlier tag. Any other GeoElement, a KmlPlacemark included, throws
 * UnsupportedOperationException.
 */
internal fun GeoElement.coreElementType(): CoreElementType {
    return when (this) {
        is AggregateGeoElement -> CoreElementType.AGGREGATEGEOELEMENT
        is DynamicEntity -> CoreElementType.DYNAMICENTITY
        is DynamicEntityObservation -> CoreElementType.DYNAMICENTITYOBSERVATION
        is EncFeature -> CoreElementType.ENCFEATURE
        is Feature -> CoreElementType.FEATURE
        is Graphic -> CoreElementType.GRAPHIC
        is RasterCell -> CoreElementType.RASTERCELL
        is WmsFeature -> CoreElementType.WMSFEATURE
        else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElementType.")
    }
}

// The element type of the first element, or VARIANT for an empty iterable.
internal fun Iterable<GeoElement>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

internal fun Iterable<GeoElement>.createCoreArray(): CoreArray {
    // Only the first element decides the branch, and the reified cast in toPublicClass checks
    // every element against it. For a Graphic followed by a Feature, the tag is GRAPHIC and the
    // Feature's cast to Graphic throws ClassCastException. If the first element is of an unmapped
    // type, the call throws before any mapping.
    val elementTypedList = when (coreElementType()) {
        CoreElementType.AGGREGATEGEOELEMENT ->
            map { geoElement -> geoElement.toPublicClass<AggregateGeoElement>() }
        CoreElementType.DYNAMICENTITY ->
            map { geoElement -> geoElement.toPublicClass<DynamicEntity>() }
        CoreElementType.DYNAMICENTITYOBSERVATION ->
            map { geoElement -> geoElement.toPublicClass<DynamicEntityObservation>() }
        CoreElementType.ENCFEATURE ->
            map { geoElement -> geoElement.toPublicClass<EncFeature>() }
        CoreElementType.FEATURE ->
            map { geoElement -> geoElement.toPublicClass<Feature>() }
        CoreElementType.GRAPHIC ->
            map { it.toPublicClass<Graphic>() }
        CoreElementType.RASTERCELL ->
            map { it.toPublicClass<RasterCell>() }
        CoreElementType.WMSFEATURE ->
            map { it.toPublicClass<WmsFeature>() }
        // Reached only for an empty iterable, so the mapping yields an empty list.
        CoreElementType.VARIANT ->
            map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeoElement> to a CoreArray.")
    }
    // The tag is computed again from the first element; it matches the branch taken as long as the
    // iterable yields the same first element on each pass.
    return elementTypedList.platformCreateCoreArray(coreElementType())
}

/**
 * Takes the same branches as createCoreArray but ends in the platform vector creator instead; keep
 * the two lists in step.
 */
internal fun Iterable<GeoElement>.createCoreVector(): CoreVector {
    val elementTypedList = when (coreElementType()) {
        CoreElementType.AGGREGATEGEOELEMENT ->
            map { geoElement -> geoElement.toPublicClass<AggregateGeoElement>() }
        CoreElementType.DYNAMICENTITY ->
            map { geoElement -> geoElement.toPublicClass<DynamicEntity>() }
        CoreElementType.DYNAMICENTITYOBSERVATION ->
            map { geoElement -> geoElement.toPublicClass<DynamicEntityObservation>() }
        CoreElementType.ENCFEATURE ->
            map { geoElement -> geoElement.toPublicClass<EncFeature>() }
        CoreElementType.FEATURE ->
            map { geoElement -> geoElement.toPublicClass<Feature>() }
        CoreElementType.GRAPHIC ->
            map { it.toPublicClass<Graphic>() }
        CoreElementType.RASTERCELL ->
            map { it.toPublicClass<RasterCell>() }
        CoreElementType.WMSFEATURE ->
            map { it.toPublicClass<WmsFeature>() }
        CoreElementType.VARIANT ->
            map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeoElement> to a CoreVector.")
    }
    return elementTypedList.platformCreateCoreVector(coreElementType())
}

/**
 * Gets the [CoreElement] from the GeoElement by checking its subtypes:
 * - [com.sytenix.data.Feature]
 * - [com.sytenix.mapping.view.Graphic]
 * - [com.sytenix.mapping.reduction.AggregateGeoElement]
 * - [com.sytenix.realtime.DynamicEntity]
 * - [com.sytenix.realtime.DynamicEntityObservation]
 * - [com.sytenix.mapping.layers.WmsFeature]
 * - [com.sytenix.hydrography.EncFeature]
 * - [com.sytenix.mapping.layers.RasterCell]
 */
internal val GeoElement.coreElement: CoreElement
    get() =
        when (this) {
            is AggregateGeoElement -> coreElementForAggregateGeoElement
            is DynamicEntity -> coreElementForDynamicEntity
            is DynamicEntityObservation -> coreElementForDynamicEntityObservation
            is EncFeature -> coreElementForEncFeature
            is Feature -> coreElementForFeature
            is Graphic -> coreElementForGraphic
            is RasterCell -> coreElementForRasterCell
            is WmsFeature -> coreElementForWmsFeature
            else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElement")
        }

/**
 * Casts the [GeoElement] to an instance of the public API class.
 *
 * Throws an exception if the GeoElement cannot be converted to a public subclass.
 */
internal inline fun <reified T> GeoElement.toPublicClass(): T = when (this) {
    is AggregateGeoElement,
    is DynamicEntity,
    is DynamicEntityObservation,
    is EncFeature,
    is Feature,
    is Graphic,
    is KmlPlacemark,
    is RasterCell,
    is WmsFeature -> {
        // T is reified, so this cast is checked at run time. An element from the list above that
        // is not a T throws ClassCastException, while one outside the list throws
        // UnsupportedOperationException before any cast.
        this as T
    }
    else -> throw UnsupportedOperationException("Cannot convert GeoElement to a public class")
}
