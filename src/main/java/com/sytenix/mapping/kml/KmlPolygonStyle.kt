package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLPolygonStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [KmlPolygonStyle] provides the [Color] and fill style information for a [KmlPolygon].
 */
public class KmlPolygonStyle internal constructor(internal val coreKmlPolygonStyle: CoreKMLPolygonStyle) : KmlColorStyle(coreKmlPolygonStyle) {

    /**
     * With no argument the style is white; the core style is built from the given color.
     */
    public constructor(color: Color = Color.white) : this(CoreKMLPolygonStyle(color.coreColor))

    /**
     * Whether the polygon is filled.
     */
    public var isFilled: Boolean
        get() = coreKmlPolygonStyle.isFilled
        set(value) { coreKmlPolygonStyle.isFilled = value }

    /**
     * Whether the outline of the polygon is drawn.
     */
    public var isOutlined: Boolean
        get() = coreKmlPolygonStyle.isOutlined
        set(value) { coreKmlPolygonStyle.isOutlined = value }

    /**
     * Uses the non-caching WrappingFactory, and this class has no addToCache step.
     */
    internal object Factory : WrappingFactory<CoreKMLPolygonStyle, KmlPolygonStyle>(::KmlPolygonStyle)
}
