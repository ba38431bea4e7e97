/*
 * Wraps a native angular unit so callers can convert angle values. Each conversion passes the
 * other unit's core object to the core, which does the work, and the identifier is read back as a
 * public sealed value.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.wrapping.WrappingFactory

public class AngularUnit internal constructor(
    internal val coreAngularUnit: CoreAngularUnit
) : MeasurementUnit(coreAngularUnit) {

    /**
     * Shared preset units, each built once from its identifier.
     */
    public companion object {
        public val degrees : AngularUnit = AngularUnit(AngularUnitId.Degrees)
        public val radians : AngularUnit = AngularUnit(AngularUnitId.Radians)

    }

    public constructor(unitId: AngularUnitId) : this(CoreAngularUnit(unitId.coreAngularUnitId))

    /**
     * Converts an angle given in fromUnit into this unit by passing both core units to the core.
     */
    public fun convertFrom(fromUnit: AngularUnit, angle: Double): Double {
        return coreAngularUnit.convertFrom(fromUnit.coreAngularUnit, angle)
    }

    public fun convertTo(toUnit: AngularUnit, angle: Double): Double {
        return coreAngularUnit.convertTo(toUnit.coreAngularUnit, angle)
    }

    public fun fromRadians(radians: Double): Double {
        return coreAngularUnit.fromRadians(radians)
    }

    public val angularUnitId: AngularUnitId
        get() {
            return AngularUnitId.Factory.convertToPublic(coreAngularUnit.angularUnitId)
        }

    public fun toRadians(angle: Double): Double {
        return coreAngularUnit.toRadians(angle)
    }

    /**
     * Turns existing core angular units into public wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreAngularUnit, AngularUnit>(::AngularUnit)

}
