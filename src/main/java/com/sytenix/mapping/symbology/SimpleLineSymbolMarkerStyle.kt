/*
 * Wraps each core marker style in a public singleton that keeps its core value; reading that field
 * converts outward, and Factory.convertToPublic converts back inward.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerStyle

/**
 * Defines the styles of a marker representing symbology on an ArcGISSimpleLineSymbol.
 */
public sealed class SimpleLineSymbolMarkerStyle(
    internal val coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle
) {

    /**
     * No marker.
     */
    public object None : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.NONE)

    /**
     * A simple arrow marker.
     */
    public object Arrow : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.ARROW)

    internal object Factory {
        /**
         * Being an expression with no else branch, this when must cover every core value, so each
         * new core value needs its own branch here.
         */
        fun convertToPublic(coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle): SimpleLineSymbolMarkerStyle =
            when (coreSimpleLineSymbolMarkerStyle) {
                // Returns the shared singleton, so repeated conversions of the same core value
                // give the identical object.
                CoreSimpleLineSymbolMarkerStyle.NONE -> None

                CoreSimpleLineSymbolMarkerStyle.ARROW -> Arrow
            }
    }
}
