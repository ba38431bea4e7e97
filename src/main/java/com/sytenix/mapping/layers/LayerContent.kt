package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import kotlinx.coroutines.flow.StateFlow

/**
 * This interface is implemented by objects that contain renderable content, such as a Layer or Sublayer.
 */
public sealed interface LayerContent {

    /**
     * The layer name.
     */
    public val name: String

    /**
     * If true, the layer will be part of the legend, otherwise will not.
     */
    public var showInLegend: Boolean

    /**
     * The layer sublayer contents.
     */
    public val subLayerContents: StateFlow<List<LayerContent>>

    /**
     * Indicates whether the visibility of the layerContent can be changed.
     */
    public val canChangeVisibility: Boolean

    /**
     * Indicates whether this layer or sublayer is set to be visible.
     */
    public var isVisible: Boolean

    /**
     * Fetches the legend info objects for this sublayer/layer.
     */
    public suspend fun fetchLegendInfos(): Result<List<LegendInfo>>

    /**
     * Indicates whether this layer or sublayer will be effectively visible at the
     * specified scale.
     */
    public fun isVisibleAtScale(scale: Double): Boolean
}

/**
 * Returns CoreElementType for LayerContent.
 */
internal fun LayerContent.coreElementType(): CoreElementType =
    when (this) {
        is AnnotationSublayer -> CoreElementType.ANNOTATIONSUBLAYER
        is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
        is Layer -> CoreElementType.LAYER
        is WmsSublayer -> CoreElementType.WMSSUBLAYER
        else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElementType.")
    }

/**
 * Returns CoreElementType for an Iterable<LayerContent>.
 */
internal fun Iterable<LayerContent>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Creates a core array containing the calling elements.
 */
internal fun Iterable<LayerContent>.createCoreArray(): CoreArray? =
    when (coreElementType()) {
        // The branch is picked from the first element alone, and every element is then cast to
        // that class, so the iterable is expected to hold only one kind of layer content.
        CoreElementType.ANNOTATIONSUBLAYER ->
            map { it.toPublicClass<AnnotationSublayer>() }.createCoreArray(coreElementType())
        CoreElementType.ARCGISSUBLAYER ->
            map { it.toPublicClass<ArcGISSublayer>() }.createCoreArray(coreElementType())
        CoreElementType.LAYER ->
            map { it.toPublicClass<Layer>() }.createCoreArray(coreElementType())
        CoreElementType.WMSSUBLAYER ->
            map { it.toPublicClass<WmsSublayer>() }.createCoreArray(coreElementType())
        // Reached only for an empty iterable. A non-empty one either maps to one of the types
        // above or has already thrown in coreElementType().
        CoreElementType.VARIANT ->
            map { it }.createCoreArray(coreElementType())
        else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreArray.")
    }

/**
 * Creates a core vector containing the calling elements.
 */
internal fun Iterable<LayerContent>.createCoreVector(): CoreVector? =
    when (coreElementType()) {
        // Same rules as createCoreArray: the first element decides the type, and an empty iterable
        // becomes a VARIANT vector.
        CoreElementType.ANNOTATIONSUBLAYER ->
            map { it.toPublicClass<AnnotationSublayer>() }.createCoreVector(coreElementType())
        CoreElementType.ARCGISSUBLAYER ->
            map { it.toPublicClass<ArcGISSublayer>() }.createCoreVector(coreElementType())
        CoreElementType.LAYER ->
            map { it.toPublicClass<Layer>() }.createCoreVector(coreElementType())
        CoreElementType.WMSSUBLAYER ->
            map { it.toPublicClass<WmsSublayer>() }.createCoreVector(coreElementType())
        CoreElementType.VARIANT ->
            map { it }.createCoreVector(coreElementType())
        else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreVector.")
    }

/**
 * Only the four listed public types have a core element. Any other LayerContent, including
 * LayerContentImpl, throws UnsupportedOperationException here, as it does in coreElementType().
 */
internal val LayerContent.coreElement: CoreElement
    get() = when (this) {
        is AnnotationSublayer -> coreElementForAnnotationSublayer
        is ArcGISSublayer -> coreElementForArcGISSublayer
        is Layer -> coreElementForLayer
        is WmsSublayer -> coreElementForWmsSublayer
        else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElement")
    }

/**
 * Returns the calling [LayerContent] as its public class instance.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LayerContent.toPublicClass(): T =
    when (this) {
        is AnnotationSublayer, is ArcGISSublayer, is Layer, is WmsSublayer ->
            this as T
        else -> throw UnsupportedOperationException("Cannot convert LayerContent to a public class")
    }
