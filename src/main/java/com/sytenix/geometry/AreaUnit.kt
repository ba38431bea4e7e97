/*
 * Wraps a native area unit for converting area values. A unit is made either from a public
 * identifier or from a linear unit's core object. Conversions pass the other unit's core object to
 * the core, and the identifier comes back as a public sealed value.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.wrapping.WrappingFactory

public class AreaUnit internal constructor(
    internal val coreAreaUnit: CoreAreaUnit
) : MeasurementUnit(coreAreaUnit) {

    /**
     * Four shared presets, each built once from its identifier.
     */
    public companion object {
        public val squareMeters : AreaUnit = AreaUnit(AreaUnitId.SquareMeters)
        public val squareKilometers : AreaUnit = AreaUnit(AreaUnitId.SquareKilometers)
        public val squareFeet : AreaUnit = AreaUnit(AreaUnitId.SquareFeet)
        public val squareMiles : AreaUnit = AreaUnit(AreaUnitId.SquareMiles)

    }

    public constructor(unitId: AreaUnitId) : this(CoreAreaUnit(unitId.coreAreaUnitId))

    /**
     * Derives the area unit from the given linear unit in the core layer, not from an identifier.
     */
    public constructor(linearUnit: LinearUnit) : this(CoreAreaUnit(linearUnit.coreLinearUnit))

    public fun convertFrom(fromUnit: AreaUnit, area: Double): Double {
        return coreAreaUnit.convertFrom(fromUnit.coreAreaUnit, area)
    }

    /**
     * Converts an area from this unit into toUnit, with the core doing the arithmetic.
     */
    public fun convertTo(toUnit: AreaUnit, area: Double): Double {
        return coreAreaUnit.convertTo(toUnit.coreAreaUnit, area)
    }

    public fun fromSquareMeters(area: Double): Double {
        return coreAreaUnit.fromSquareMeters(area)
    }

    public val areaUnitId: AreaUnitId
        get() {
            return AreaUnitId.Factory.convertToPublic(coreAreaUnit.areaUnitId)
        }

    public fun toSquareMeters(area: Double): Double {
        return coreAreaUnit.toSquareMeters(area)
    }

    /**
     * Rebuilds wrappers around existing core area units through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreAreaUnit, AreaUnit>(::AreaUnit)

}
