/*
 * Wraps a core KML style and exposes its icon, label, line and polygon sub-styles as properties.
 * Each getter returns its cached wrapper when one exists; otherwise it reads the sub-style from
 * the core object, wraps it through that sub-style's factory and caches the result. Each setter
 * writes both the cache and the core object, keeping them in step, so a later read returns the
 * object that was set.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the style for an individual kml feature. The style may contain line, icon, label, or polygon
 * styles.
 */
public class KmlStyle internal constructor(
    internal val coreKmlStyle: CoreKMLStyle
) {
    /**
     * Built from the internal constructor, so it can wrap core styles that already exist.
     */
    public object Factory : WrappingFactory<CoreKMLStyle, KmlStyle>(::KmlStyle)

    /**
     * Constructs a new, empty, KML style.
     */
    public constructor() : this(CoreKMLStyle())

    /**
     * Null means not read yet or cleared; the getter then falls back to the core style.
     */
    private var _iconStyle: KmlIconStyle? = null

    /**
     * The icon style of the KML style.
     */
    public var iconStyle: KmlIconStyle?
        get() {
            val currentValue = _iconStyle
            return if (currentValue != null) {
                currentValue
            }
            else {
                // If this conversion yields null, the cache stays empty and each read asks the
                // core style again.
                val newValue = KmlIconStyle.Factory.convertToPublic(coreKmlStyle.iconStyle)
                _iconStyle = newValue
                newValue
            }
        }
        set(value) {
            _iconStyle = value
            // Passing null here keeps the core style in step with a cleared cache.
            coreKmlStyle.iconStyle = value?.coreKmlIconStyle
        }

    private var _labelStyle: KmlLabelStyle? = null

    /**
     * The label style of the KML style.
     */
    public var labelStyle: KmlLabelStyle?
        get() {
            val currentValue = _labelStyle
            return if (currentValue != null) {
                currentValue
            }
            else {
                // Label, line and polygon styles follow the same read, wrap and cache path as the
                // icon style.
                val newValue = KmlLabelStyle.Factory.convertToPublic(coreKmlStyle.labelStyle)
                _labelStyle = newValue
                newValue
            }
        }
        set(value) {
            _labelStyle = value
            coreKmlStyle.labelStyle = value?.coreKmlLabelStyle
        }

    private var _lineStyle: KmlLineStyle? = null

    /**
     * The line style of the KML style.
     */
    public var lineStyle: KmlLineStyle?
        get() {
            val currentValue = _lineStyle
            return if (currentValue != null) {
                currentValue
            }
            else {
                val newValue = KmlLineStyle.Factory.convertToPublic(coreKmlStyle.lineStyle)
                _lineStyle = newValue
                newValue
            }
        }
        set(value) {
            _lineStyle = value
            coreKmlStyle.lineStyle = value?.coreKmlLineStyle
        }

    private var _polygonStyle: KmlPolygonStyle? = null

    /**
     * The polygon style of the KML style.
     */
    public var polygonStyle: KmlPolygonStyle?
        get() {
            val currentValue = _polygonStyle
            return if (currentValue != null) {
                currentValue
            }
            else {
                val newValue = KmlPolygonStyle.Factory.convertToPublic(coreKmlStyle.polygonStyle)
                _polygonStyle = newValue
                newValue
            }
        }
        set(value) {
            _polygonStyle = value
            coreKmlStyle.polygonStyle = value?.coreKmlPolygonStyle
        }

}
