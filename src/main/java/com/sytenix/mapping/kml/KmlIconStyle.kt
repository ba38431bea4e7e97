package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLIconStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object that represents an IconStyle of a KmlFeature.
 */
public class KmlIconStyle internal constructor(
    internal val coreKmlIconStyle: CoreKMLIconStyle,
) : KmlColorStyle(coreKmlIconStyle) {

    /**
     * Creates a KmlIconStyle with the given icon and scale.
     *
     * @param icon The icon that represents the style, if applicable
     * @param scale The scaling factor for the icon
     */
    public constructor(
        icon: KmlIcon? = null,
        scale: Double = 1.0
    ) : this(coreKmlIconStyle = CoreKMLIconStyle(icon?.coreKmlIcon, scale)) {
        // Seeding _icon makes the getter return this KmlIcon rather than a new wrapper. With the
        // defaults, the style has no icon and a scale of 1.0.
        _icon = icon
    }

    /**
     * The heading of the KmlIconStyle.
     */
    public var heading: Double
        get() = coreKmlIconStyle.heading
        set(value) { coreKmlIconStyle.heading = value }

    private var _hotSpot: KmlImageCoordinate? = null
    /**
     * The hotspot of the KmlIconStyle.
     */
    public var hotSpot: KmlImageCoordinate?
        get() {
            // Wrapped on first read and kept. A null core hot spot is not remembered, so each read
            // asks the core again until one is set.
            val value = _hotSpot
            return if (value == null) {
                val createdValue = KmlImageCoordinate.Factory.convertToPublic(coreKmlIconStyle.hotSpot)
                _hotSpot = createdValue
                createdValue
            } else {
                value
            }
        }
        set(value) {
            // Both the cache and the core are updated; assigning null removes the hot spot from
            // the core.
            _hotSpot = value
            coreKmlIconStyle.hotSpot = value?.coreKmlImageCoordinate
        }

    private var _icon: KmlIcon? = null
    /**
     * The icon for the KmlIconStyle.
     */
    public var icon: KmlIcon?
        get() {
            val value = _icon
            return if (value == null) {
                // Same lazy caching as hotSpot: the wrapper from the first non-null read is
                // returned from then on.
                val createdValue = KmlIcon.Factory.convertToPublic(coreKmlIconStyle.icon)
                _icon = createdValue
                createdValue
            } else {
                value
            }
        }
        set(value) {
            _icon = value
            coreKmlIconStyle.icon = value?.coreKmlIcon
        }

    /**
     * The scale factor for the KmlIconStyle.
     */
    public var scale: Double
        get() = coreKmlIconStyle.scale
        set(value) {
            coreKmlIconStyle.scale = value
        }

    /**
     * Non-caching factory; the _hotSpot and _icon fields keep repeated reads returning the same
     * wrappers.
     */
    public object Factory : WrappingFactory<CoreKMLIconStyle, KmlIconStyle>(::KmlIconStyle)
}
