package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionsStyle

/**
 * An enum-like class that represents the directions style.
 */
public sealed class DirectionsStyle(internal val coreDirectionsStyle: CoreDirectionsStyle) {

    /** The style that is used on desktop browsers/applications. */
    public object Desktop : DirectionsStyle(CoreDirectionsStyle.DESKTOP)

    /** The style that is used by mobile apps and in-vehicle navigation systems. */
    public object Navigation : DirectionsStyle(CoreDirectionsStyle.NAVIGATION)

    /** This style might be used by some of our specialized north American products and devices such as our campus mapping products. */
    public object Campus : DirectionsStyle(CoreDirectionsStyle.CAMPUS)

    internal object Factory {
        fun convertToPublic(coreDirectionsStyle: CoreDirectionsStyle): DirectionsStyle {
            // Each core style maps one-to-one to a singleton, and the constructor argument holds
            // the reverse mapping. With no else branch, a new core style fails to compile here
            // until it is mapped.
            return when (coreDirectionsStyle) {
                CoreDirectionsStyle.DESKTOP -> Desktop
                CoreDirectionsStyle.NAVIGATION -> Navigation
                CoreDirectionsStyle.CAMPUS -> Campus
            }
        }
    }
}
