package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.jni.CoreUnit
import com.sytenix.internal.jni.CoreUnitType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core unit to a [LinearUnit], [AngularUnit] or [AreaUnit]; null, or an unknown type, gives
 * null.
 *
 * @suppress
 */
public open class MeasurementUnitFactory : ArcGISFactory<CoreUnit, MeasurementUnit>() {
    override fun convertToPublic(coreObject: CoreUnit?): MeasurementUnit? = when (coreObject?.objectType) {
        CoreUnitType.LINEARUNIT -> LinearUnit.Factory.convertToPublic(coreObject as CoreLinearUnit)
        CoreUnitType.ANGULARUNIT -> AngularUnit.Factory.convertToPublic(coreObject as CoreAngularUnit)
        CoreUnitType.AREAUNIT -> AreaUnit.Factory.convertToPublic(coreObject as CoreAreaUnit)
        else -> null
    }
}
