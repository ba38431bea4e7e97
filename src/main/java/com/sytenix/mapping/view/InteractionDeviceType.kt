/*
 * Maps core interaction device values to singleton public objects. Each object keeps its core
 * value for calls back into the core, and Factory.convertToPublic picks the matching object for a
 * value received from the core.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInteractionDeviceType

/** The type of the user interaction device. */
public sealed class InteractionDeviceType(
    internal val coreInteractionDeviceType: CoreInteractionDeviceType,
) {
    /** A mouse device. */
    public object Mouse : InteractionDeviceType(CoreInteractionDeviceType.MOUSE)

    /** A finger. */
    public object Touch : InteractionDeviceType(CoreInteractionDeviceType.TOUCH)

    /** A stylus pen. */
    public object Stylus : InteractionDeviceType(CoreInteractionDeviceType.STYLUS)

    internal object Factory {
        fun convertToPublic(
            coreInteractionDeviceType: CoreInteractionDeviceType,
        ): InteractionDeviceType {
            // The when has no else branch, so it must list every core value; a new core value will
            // not compile until it gets a branch here.
            return when (coreInteractionDeviceType) {
                CoreInteractionDeviceType.MOUSE -> Mouse
                CoreInteractionDeviceType.TOUCH -> Touch
                CoreInteractionDeviceType.STYLUS -> Stylus
            }
        }
    }
}
