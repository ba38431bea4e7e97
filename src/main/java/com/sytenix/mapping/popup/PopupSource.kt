package com.sytenix.mapping.popup

import com.sytenix.data.FeatureTable
import com.sytenix.data.coreElementForFeatureTable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISSublayer
import com.sytenix.mapping.layers.DynamicEntityLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.coreElementForArcGISSublayer
import com.sytenix.mapping.reduction.AggregationFeatureReduction
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay

/**
 * An item that can generate a [Popup], such as a feature layer, feature table, or graphics overlay.
 */
public interface PopupSource {
    /**
     * The definition of the [Popup] to show.
     */
    public var popupDefinition: PopupDefinition?

    /**
     * Controls whether the pop-ups are enabled or disabled.
     */
    public var isPopupEnabled: Boolean
}

/**
 * Returns the [CoreElementType] that represents the public element type.
 */
internal fun PopupSource.coreElementType(): CoreElementType =
    when (this) {
        is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
        is FeatureTable -> CoreElementType.FEATURETABLE
        is GraphicsOverlay -> CoreElementType.GRAPHICSOVERLAY
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElementType.")
    }

/**
 * Returns the [CoreElementType] that represents the public element type.
 */
internal fun Iterable<PopupSource>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Returns a [CoreArray] filled from an [Iterable] of [PopupSource] inputs.
 *
 * @throws UnsupportedOperationException if unable to convert to a [CoreArray] for the specified elements.
 */
internal fun Iterable<PopupSource>.createCoreArray(): CoreArray {
    // The first element alone decides the element type of the whole array. Any other PopupSource
    // implementation throws there. An empty iterable gives VARIANT and an empty array.
    return when (coreElementType()) {
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        // This branch is reached only for empty input. A non-empty iterable always yields one of
        // the three types above or throws.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreArray.")
    }.createCoreArray(coreElementType())
}

/**
 * Returns a [CoreVector] filled from an [Iterable] of [PopupSource] inputs.
 *
 * @throws UnsupportedOperationException if unable to convert to a [CoreVector] for the specified elements.
 */
internal fun Iterable<PopupSource>.createCoreVector(): CoreVector {
    // The element type comes from the first element, as in createCoreArray. Empty input yields a
    // VARIANT vector.
    return when (coreElementType()) {
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreVector.")
    }.createCoreVector(coreElementType())
}

/**
 * Returns the [CoreElement] that represents the public element.
 *
 * @throws UnsupportedOperationException if unable to convert to a [CoreElement].
 */
internal val PopupSource.coreElement: CoreElement
    get() = when (this) {
        is ArcGISSublayer -> coreElementForArcGISSublayer
        is FeatureTable -> coreElementForFeatureTable
        is GraphicsOverlay -> coreElementForGraphicsOverlay
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElement")
    }

/**
 * Only the listed public types pass; any other implementation throws. The final cast is unchecked
 * because T is erased, so the caller must pick a T that matches the runtime type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> PopupSource.toPublicClass(): T {
    return when (this) {
        is ArcGISSublayer -> this
        is DynamicEntityLayer -> this
        is AggregationFeatureReduction -> this
        is FeatureLayer -> this
        is FeatureTable -> this
        is GraphicsOverlay -> this
        is RasterLayer -> this
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to a public class")
    } as T
}
