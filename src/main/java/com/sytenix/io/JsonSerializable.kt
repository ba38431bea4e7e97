/*
 * Maps public objects that implement JsonSerializable to the element tags and native handles of
 * the core layer, and packs iterables of them into CoreArray or CoreVector containers. The
 * container builders ask coreElementType() for a tag taken from the first element only. They pass
 * each element through toPublicClass, then hand the list and that tag to the platform
 * createCoreArray or createCoreVector overloads. The is-checks in coreElementType and coreElement
 * cover the same fourteen types. toPublicClass accepts a wider set, so it alone does not show that
 * an object can be stored in a container.
 */
package com.sytenix.io

import com.sytenix.LicenseInfo
import com.sytenix.arcade.ArcadeExpression
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.arcgisservices.ArcGISMapServiceSublayerInfo
import com.sytenix.data.Domain
import com.sytenix.data.FeatureCollection
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.authentication.ArcGISCredential
import com.sytenix.httpcore.authentication.OAuthUserConfiguration
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.floor.FacilityLayerDefinition
import com.sytenix.mapping.floor.GeoModelFloorDefinition
import com.sytenix.mapping.floor.LayerFloorDefinition
import com.sytenix.mapping.floor.LevelLayerDefinition
import com.sytenix.mapping.floor.SiteLayerDefinition
import com.sytenix.mapping.labeling.LabelAngle
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.LabelStackSeparator
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.symbology.ClassBreak
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.symbology.Symbol
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.httpcore.authentication.coreElementForArcGISCredential
import com.sytenix.mapping.symbology.coreElementForClassBreak
import com.sytenix.data.coreElementForDomain
import com.sytenix.mapping.coreElementForArcGISMap
import com.sytenix.geometry.coreElementForGeometry
import com.sytenix.mapping.coreElementForPortalItem
import com.sytenix.mapping.labeling.coreElementForLabelDefinition
import com.sytenix.mapping.labeling.coreElementForLabelStackSeparator
import com.sytenix.coreElementForLicenseInfo
import com.sytenix.mapping.popup.coreElementForPopupElement
import com.sytenix.geometry.coreElementForSpatialReference
import com.sytenix.mapping.symbology.coreElementForSymbol
import com.sytenix.mapping.symbology.coreElementForUniqueValue
import com.sytenix.tasks.coreElementForJob

/**
 * Returns the CoreElementType of the first element in the [Iterable<JsonSerializable>],
 * or [CoreElementType.VARIANT] when it is empty.
 */
public fun Iterable<JsonSerializable>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Returns the [CoreElementType] of a [JsonSerializable].
 */
public fun JsonSerializable.coreElementType(): CoreElementType = when (this) {
    is ArcGISCredential -> CoreElementType.ARCGISCREDENTIAL
    is ClassBreak -> CoreElementType.CLASSBREAK
    is Domain -> CoreElementType.DOMAIN
    is ArcGISMap -> CoreElementType.MAP
    is Geometry -> CoreElementType.GEOMETRY
    is PortalItem -> CoreElementType.PORTALITEM
    is LabelDefinition -> CoreElementType.LABELDEFINITION
    is LabelStackSeparator -> CoreElementType.LABELSTACKSEPARATOR
    is LicenseInfo -> CoreElementType.LICENSEINFO
    is PopupElement -> CoreElementType.POPUPELEMENT
    is SpatialReference -> CoreElementType.SPATIALREFERENCE
    is Symbol -> CoreElementType.SYMBOL
    is UniqueValue -> CoreElementType.UNIQUEVALUE
    is Job<*> -> CoreElementType.JOB
    else -> {
        // Reached for any JsonSerializable outside the fourteen types above, such as a Viewpoint
        // or Renderer that toPublicClass would accept. Because the container builders call this
        // first, a non-empty iterable whose first element is such a type fails here with this
        // message, not with their own.
        throw UnsupportedOperationException("Cannot convert JsonSerializable to CoreElementType.")
    }
}

/**
 * Creates a [CoreArray] from an [Iterable] of [JsonSerializable] objects.
 *
 * @throws UnsupportedOperationException When the [CoreElementType] of [com.sytenix.io.JsonSerializable] is not supported.
 */
internal fun Iterable<JsonSerializable>.createCoreArray(): CoreArray {
    // Use the coreElementType to retrieve the correct JsonSerializable public class.
    val jsonSerializableList = when (coreElementType()) {
        // Each branch maps every element, not just the first, to the type named by the first
        // element's tag. For example, a list of a point followed by a polygon is tagged GEOMETRY
        // and both elements are mapped as Geometry.
        CoreElementType.ARCGISCREDENTIAL -> this.map { it.toPublicClass<ArcGISCredential>() }
        CoreElementType.DOMAIN -> this.map { it.toPublicClass<Domain>() }
        CoreElementType.GEOMETRY -> this.map { it.toPublicClass<Geometry>() }
        CoreElementType.LABELDEFINITION -> this.map { it.toPublicClass<LabelDefinition>() }
        CoreElementType.LABELSTACKSEPARATOR -> this.map { it.toPublicClass<LabelStackSeparator>() }
        CoreElementType.POPUPELEMENT -> this.map { it.toPublicClass<PopupElement>() }
        CoreElementType.SPATIALREFERENCE -> this.map { it.toPublicClass<SpatialReference>() }
        // The star projection lets jobs with any result type share one JOB container.
        CoreElementType.JOB -> this.map { it.toPublicClass<Job<*>>() }
        CoreElementType.LICENSEINFO -> this.map { it.toPublicClass<LicenseInfo>() }
        CoreElementType.SYMBOL -> this.map { it.toPublicClass<Symbol>() }
        CoreElementType.CLASSBREAK -> this.map { it.toPublicClass<ClassBreak>() }
        CoreElementType.UNIQUEVALUE -> this.map { it.toPublicClass<UniqueValue>() }
        CoreElementType.MAP -> this.map { it.toPublicClass<ArcGISMap>() }
        CoreElementType.PORTALITEM -> this.map { it.toPublicClass<PortalItem>() }
        // Only an empty iterable gets the VARIANT tag, so this branch yields an empty list that is
        // passed on with VARIANT as its element type.
        CoreElementType.VARIANT -> this.map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<JsonSerializable> to a " +
            "CoreArray.")
    }
    // coreElementType() is called again on the original receiver rather than on the mapped list;
    // both start with the same first element, so the tag matches the one that chose the branch
    // above.
    return jsonSerializableList.createCoreArray(coreElementType())
}

/**
 * Creates a [CoreVector] from an [Iterable] of [JsonSerializable] objects.
 *
 * @throws UnsupportedOperationException When the [CoreElementType] of [com.sytenix.io.JsonSerializable] is not supported.
 */
internal fun Iterable<JsonSerializable>.createCoreVector(): CoreVector {
    // Uses the same type dispatch as createCoreArray; a change to the supported types must be made
    // in both functions and in the two is-chains above to keep them consistent.
    val jsonSerializableList = when (coreElementType()) {
        CoreElementType.ARCGISCREDENTIAL -> this.map { it.toPublicClass<ArcGISCredential>() }
        CoreElementType.DOMAIN -> this.map { it.toPublicClass<Domain>() }
        CoreElementType.GEOMETRY -> this.map { it.toPublicClass<Geometry>() }
        CoreElementType.LABELDEFINITION -> this.map { it.toPublicClass<LabelDefinition>() }
        CoreElementType.LABELSTACKSEPARATOR -> this.map { it.toPublicClass<LabelStackSeparator>() }
        CoreElementType.POPUPELEMENT -> this.map { it.toPublicClass<PopupElement>() }
        CoreElementType.SPATIALREFERENCE -> this.map { it.toPublicClass<SpatialReference>() }
        CoreElementType.JOB -> this.map { it.toPublicClass<Job<*>>() }
        CoreElementType.LICENSEINFO -> this.map { it.toPublicClass<LicenseInfo>() }
        CoreElementType.SYMBOL -> this.map { it.toPublicClass<Symbol>() }
        CoreElementType.CLASSBREAK -> this.map { it.toPublicClass<ClassBreak>() }
        CoreElementType.UNIQUEVALUE -> this.map { it.toPublicClass<UniqueValue>() }
        CoreElementType.MAP -> this.map { it.toPublicClass<ArcGISMap>() }
        CoreElementType.PORTALITEM -> this.map { it.toPublicClass<PortalItem>() }
        // An empty input produces an empty vector tagged VARIANT instead of throwing.
        CoreElementType.VARIANT -> this.map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<JsonSerializable> to a CoreVector.")
    }
    // As in createCoreArray, the tag is recomputed from the receiver's first element; iterating
    // the receiver twice assumes it yields the same first element each time.
    return jsonSerializableList.createCoreVector(coreElementType())
}

/**
 * Retrieves the [CoreElement] from a [JsonSerializable].
 *
 * @throws UnsupportedOperationException When the JsonSerializable is not supported.
 */
internal val JsonSerializable.coreElement: CoreElement
    get() = when (this) {
        is ArcGISCredential -> this.coreElementForArcGISCredential
        is ClassBreak -> this.coreElementForClassBreak
        is Domain -> this.coreElementForDomain
        is ArcGISMap -> this.coreElementForArcGISMap
        is Geometry -> this.coreElementForGeometry
        is PortalItem -> this.coreElementForPortalItem
        is LabelDefinition -> this.coreElementForLabelDefinition
        is LabelStackSeparator -> this.coreElementForLabelStackSeparator
        is LicenseInfo -> this.coreElementForLicenseInfo
        is PopupElement -> this.coreElementForPopupElement
        is SpatialReference -> this.coreElementForSpatialReference
        is Symbol -> this.coreElementForSymbol
        is UniqueValue -> this.coreElementForUniqueValue
        is Job<*> -> (this as JobImpl<*>).coreElementForJob
        else -> {
            // Thrown for any type not matched above. The Job branch expects every Job to be a
            // JobImpl, and any other Job implementation fails at that cast with ClassCastException
            // before it can reach this line.
            throw UnsupportedOperationException("Cannot convert JsonSerializable to CoreElement")
        }
    }

/**
 * Converts [JsonSerializable] to a specific public API class.
 *
 * @param T The type to convert to.
 * @throws UnsupportedOperationException When the [JsonSerializable] is not supported.
 */
internal fun <T> JsonSerializable.toPublicClass(): T {
    // The is-checks only decide whether the object belongs to the accepted set; none of them
    // compares the object with the requested T.
    return when (this) {
        is ArcGISCredential, is ClassBreak, is Domain, is ArcGISMap,
        is Geometry, is PortalItem, is LabelDefinition, is LabelStackSeparator,
        is LicenseInfo, is PopupElement, is SpatialReference, is Symbol,
        is UniqueValue, is Job<*>, is OAuthUserConfiguration, is Renderer,
        is Viewpoint, is ArcGISMapServiceInfo, is ArcGISMapServiceSublayerInfo,
        is Basemap, is ArcadeExpression, is LabelAngle, is GeoModelFloorDefinition,
        is SiteLayerDefinition, is LayerFloorDefinition, is FacilityLayerDefinition,
        is FeatureCollection, is LevelLayerDefinition -> {
            // T is not reified, so this cast is unchecked inside the function and returns the same
            // instance unchanged; any mismatch between the object and T can only show up where the
            // caller uses the result as T.
            this as T
        }
        else -> {
            // Thrown for JsonSerializable implementations outside the listed public classes,
            // before any cast is attempted.
            throw UnsupportedOperationException("Cannot convert JsonSerializable to a public class")
        }
    }
}
