package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLColorStyle

/**
 * Provides styling information to a KML file that is common to both the icons and lines.
 */
public sealed class KmlColorStyle(internal val coreKmlColorStyle: CoreKMLColorStyle) {

    /**
     * Gets the object type of the KML color style.
     */
    internal val objectType: KmlStyleType
        get() = KmlStyleType.Factory.convertToPublic(coreKmlColorStyle.objectType)

    /**
     * Gets or sets the color of the KML color style.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreKmlColorStyle.color)!!
        set(value) {
            // Writes straight to the core style; the getter reads the core value on every access,
            // so nothing is cached here.
            coreKmlColorStyle.color = value.coreColor
        }

    /**
     * Gets or sets the KML color mode associated with the KML color style.
     */
    public var mode: KmlColorMode
        get() = KmlColorMode.Factory.convertToPublic(coreKmlColorStyle.colorMode)
        set(value) {
            // Same write-through as color; mode is always read back from the core style.
            coreKmlColorStyle.colorMode = value.coreKmlColorMode
        }

    public object Factory : KmlColorStyleFactory()
}
