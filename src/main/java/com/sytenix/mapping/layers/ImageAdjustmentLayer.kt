package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreImageAdjustmentLayer

/**
 * Base class for layers that support image adjustments such as brightness, contrast, and gamma.
 **/
public sealed class ImageAdjustmentLayer(
    internal val coreImageAdjustmentLayer: CoreImageAdjustmentLayer
) : Layer(coreImageAdjustmentLayer) {

    public override fun clone(): ImageAdjustmentLayer {
        // Clones the core layer and rewraps it through Factory. The cast throws if clone returns
        // another core type, and !! throws if no wrapper is returned.
        return Factory.convertToPublic(coreImageAdjustmentLayer.clone() as CoreImageAdjustmentLayer)!!
    }

    /**
     * The layer brightness.
     */
    public var brightness: Float
        get() = coreImageAdjustmentLayer.brightness
        set(value) {
            // No range check here; the value goes to the core layer as given.
            coreImageAdjustmentLayer.brightness = value
        }

    /**
     * The layer contrast.
     */
    public var contrast: Float
        get() = coreImageAdjustmentLayer.contrast
        set(value) {
            coreImageAdjustmentLayer.contrast = value
        }

    /**
     * The layer gamma.
     */
    public var gamma: Float
        get() = coreImageAdjustmentLayer.gamma
        set(value) {
            coreImageAdjustmentLayer.gamma = value
        }

    internal object Factory : ImageAdjustmentLayerFactory()
}
