/*
 * Pairs a distance with a unit for a geoprocessing call and keeps both in a core object that every
 * property reads and writes directly. The unit can be given as an enum value, a linear unit or a
 * linear unit id, and it reads back as either the enum or a linear unit.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.LinearUnitId
import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A GeoprocessingLinearUnit is a container class for storing distances associated with a unit.
 */
public class GeoprocessingLinearUnit(internal val coreGeoprocessingLinearUnit: CoreGeoprocessingLinearUnit):
    GeoprocessingParameter(coreGeoprocessingLinearUnit) {

    public constructor() : this(CoreGeoprocessingLinearUnit())

    public constructor(distance: Double) : this(CoreGeoprocessingLinearUnit(distance))

    /**
     * Each of the two-argument constructors differs only in how the unit is given, and each passes
     * that unit's core form to the core object.
     */
    public constructor(distance: Double, geoprocessingLinearUnits: GeoprocessingLinearUnits) : this(CoreGeoprocessingLinearUnit(distance, geoprocessingLinearUnits.coreGeoprocessingLinearUnits))

    public constructor(distance: Double, linearUnit: LinearUnit) : this(CoreGeoprocessingLinearUnit(distance, linearUnit.coreLinearUnit))

    public constructor(distance: Double, linearUnitID: LinearUnitId) : this(CoreGeoprocessingLinearUnit(distance, linearUnitID.coreLinearUnitId))

    public var distance: Double by coreGeoprocessingLinearUnit::distance

    /**
     * The unit is converted on every read. A core unit of UNKNOWN makes this getter throw
     * IllegalArgumentException.
     */
    public var unit: GeoprocessingLinearUnits
        get() = GeoprocessingLinearUnits.Factory.convertToPublic(coreGeoprocessingLinearUnit.unit)
        set(value) {
            coreGeoprocessingLinearUnit.unit = value.coreGeoprocessingLinearUnits
        }
    /**
     * The linear unit is derived from the core object on every read, and !! throws
     * NullPointerException if the conversion returns null.
     */
    public val linearUnit: LinearUnit
        get() = LinearUnit.Factory.convertToPublic(coreGeoprocessingLinearUnit.linearUnit)!!

    internal object Factory: WrappingFactory<CoreGeoprocessingLinearUnit, GeoprocessingLinearUnit>(::GeoprocessingLinearUnit)
}
