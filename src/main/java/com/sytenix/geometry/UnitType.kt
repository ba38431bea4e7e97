package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnitType

/**
 * Specifies the type of units that a [MeasurementUnit] object defines.
 */
public sealed class UnitType(internal val coreUnitType: CoreUnitType) {
    /**
     * A length measurement.
     */
    public object LinearUnit : UnitType(CoreUnitType.LINEARUNIT)

    /**
     * An angle measurement.
     */
    public object AngularUnit : UnitType(CoreUnitType.ANGULARUNIT)

    /**
     * An area measurement.
     */
    public object AreaUnit : UnitType(CoreUnitType.AREAUNIT)

    /**
     * An unspecified measurement type.
     */
    public object Unknown : UnitType(CoreUnitType.UNKNOWN)

    internal object Factory {
        fun convertToPublic(coreUnitType: CoreUnitType): UnitType {
            // The when has no else branch, so every CoreUnitType constant must be mapped here.
            // Each call returns the shared singleton, so identity comparison works.
            return when (coreUnitType) {
                CoreUnitType.LINEARUNIT -> LinearUnit
                CoreUnitType.ANGULARUNIT -> AngularUnit
                CoreUnitType.AREAUNIT -> AreaUnit
                CoreUnitType.UNKNOWN -> Unknown
            }
        }
    }
}
