package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsHardwareResources

/**
 * Controls hardware resources created by the GraphicsOverlay.
 */
public sealed class GraphicsHardwareResources (
  internal val coreGraphicsHardwareResources: CoreGraphicsHardwareResources
) {

    /**
     * Hardware resources are not gathered upfront and are recycled only when
     * unmapped by the GraphicsOverlay.
     */
    public object Recycle : GraphicsHardwareResources(CoreGraphicsHardwareResources.RECYCLE)

    /**
     * Hardware resources are gathered upfront by the GraphicsOverlay.
     */
    public object Save : GraphicsHardwareResources(CoreGraphicsHardwareResources.SAVE)

    /** @suppress */
    public object Factory {
        /**
         * Create a GraphicsHardwareResources from a CoreGraphicsHardwareResources.
         */
        public fun convertToPublic(
            coreGraphicsHardwareResources: CoreGraphicsHardwareResources
        ): GraphicsHardwareResources {
            // With no else branch, this expression compiles only while every core value has a
            // branch. Each core value maps to one singleton object.
            return when (coreGraphicsHardwareResources) {
                CoreGraphicsHardwareResources.RECYCLE -> Recycle
                CoreGraphicsHardwareResources.SAVE -> Save
            }
        }
    }
}
