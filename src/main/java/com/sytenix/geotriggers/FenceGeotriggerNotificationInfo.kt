package com.sytenix.geotriggers

import com.sytenix.geometry.Geometry
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement

/**
 * A set of information about a fence that triggered a fence geotrigger notification.
 */
public class FenceGeotriggerNotificationInfo internal constructor(
    internal val coreFenceGeotriggerNotificationInfo: CoreFenceGeotriggerNotificationInfo
) : GeotriggerNotificationInfo(coreFenceGeotriggerNotificationInfo) {

    private var _fenceGeoElement: GeoElement? = null

    /**
     * The [GeoElement] of the fence that triggered the notification.
     */
    public val fenceGeoElement: GeoElement
        get() {
            // Converted once on first read and kept. The cast throws if the converted element is
            // null or not a GeoElement, so the !! below never sees null.
            if (_fenceGeoElement == null) {
                this._fenceGeoElement =
                    coreFenceGeotriggerNotificationInfo.fenceGeoElement.convertToPublic() as GeoElement
            }
            return _fenceGeoElement!!
        }

    private var _fenceGeometry: Geometry? = null

    /**
     * The [Geometry] of the fence that triggered the notification.
     */
    public val fenceGeometry: Geometry
        get() {
            // Cached like fenceGeoElement, so repeated reads return the same Geometry instance.
            if (_fenceGeometry == null) {
                this._fenceGeometry =
                    Geometry.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceGeometry)
            }
            return _fenceGeometry!!
        }

    /**
     * The identifier of the fence that triggered the notification.
     */
    public val fenceId: String
        get() = coreFenceGeotriggerNotificationInfo.fenceId

    /**
     * A value for the notification type.
     */
    public val fenceNotificationType: FenceNotificationType
        get() = FenceNotificationType.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceNotificationType)

    public object Factory :
        WrappingFactory<CoreFenceGeotriggerNotificationInfo, FenceGeotriggerNotificationInfo>(
            ::FenceGeotriggerNotificationInfo
        )
}
