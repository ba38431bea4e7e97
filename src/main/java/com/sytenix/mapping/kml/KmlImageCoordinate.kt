package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLImageCoordinate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object representing an image coordinate with type of units, used for a hot spot coordinate point.
 */
public class KmlImageCoordinate internal constructor(
    coreKmlImageCoordinate: CoreKMLImageCoordinate
){
    /**
     * Every member is read-only and reads straight through to this core object, so moving a hot
     * spot means building a new coordinate and assigning it to KmlIconStyle.hotSpot.
     */
    internal val coreKmlImageCoordinate: CoreKMLImageCoordinate = coreKmlImageCoordinate

    /**
     * Creates an image coordinate using the coordinate point of its location.
     *
     * @param x The horizontal coordinate of the hot spot
     * @param y The vertical coordinate of the hot spot
     * @param xUnits The units for the horizontal coordinate of the hot spot
     * @param yUnits The units for the vertical coordinate of the hot spot
     */
    public constructor(
        x: Double,
        y: Double,
        xUnits: KmlUnitsType,
        yUnits: KmlUnitsType
    ) : this(coreKmlImageCoordinate = CoreKMLImageCoordinate(x, y, xUnits.coreKmlUnitsType, yUnits.coreKmlUnitsType))

    /**
     * The horizontal coordinate of the hot spot for the KmlIconStyle.
     */
    public val x: Double
        get() = coreKmlImageCoordinate.x

    /**
     * The units for the horizontal coordinate of the hot spot for the KmlIconStyle.
     */
    public val xUnits: KmlUnitsType
        get() = KmlUnitsType.Factory.convertToPublic(coreKmlImageCoordinate.xUnits)

    /**
     * The vertical coordinate of the hot spot for the KmlIconStyle.
     */
    public val y: Double
        get() = coreKmlImageCoordinate.y

    /**
     * The units for the vertical coordinate of the hot spot for the KmlIconStyle.
     */
    public val yUnits: KmlUnitsType
        get() = KmlUnitsType.Factory.convertToPublic(coreKmlImageCoordinate.yUnits)

    /**
     * Non-caching factory; KmlIconStyle keeps the wrapper it returns in its own _hotSpot field.
     */
    public object Factory : WrappingFactory<CoreKMLImageCoordinate, KmlImageCoordinate>(
        ::KmlImageCoordinate
    )
}
