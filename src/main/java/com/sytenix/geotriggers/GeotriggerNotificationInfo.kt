/*
 * Wraps a native geotrigger notification record and exposes its fields as Kotlin values. Actions,
 * entity id, message and type are read again from the core object on every access. Location,
 * monitor and message properties are converted once and then kept in private backing fields. A
 * null result from any of those three conversions throws, because of the non-null assertion.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.location.Location

/**
 * GeotriggerNotificationInfo provides metadata about the geotrigger notification event.
 */
public sealed class GeotriggerNotificationInfo(
    internal val coreGeotriggerNotificationInfo: CoreGeotriggerNotificationInfo
) {
    public val actions: List<String>
        get() = coreGeotriggerNotificationInfo.actions.convertToPublic()

    public val feedEntityId: String
        get() = coreGeotriggerNotificationInfo.feedEntityId

    /**
     * The first read converts the core location and stores it, so later reads return that same
     * instance.
     */
    public val feedLocation: Location
        get() = _feedLocation ?: Location.Factory.convertToPublic(coreGeotriggerNotificationInfo.feedLocation)!!.also {
            _feedLocation = it
        }

    private var _feedLocation: Location? = null

    /**
     * Resolved through the Factory that GeotriggerMonitor instances register with when they are
     * built with addToCache.
     */
    public val geotriggerMonitor: GeotriggerMonitor
        get() = _geotriggerMonitor ?: GeotriggerMonitor.Factory.convertToPublic(coreGeotriggerNotificationInfo.geotriggerMonitor)!!.also {
            _geotriggerMonitor = it
        }

    private var _geotriggerMonitor: GeotriggerMonitor? = null

    public val message: String
        get() = coreGeotriggerNotificationInfo.message

    public val messageProperties: Map<String, Any>
        get() = _messageProperties ?: coreGeotriggerNotificationInfo.messageProperties.convertToPublic<String, Any>().also {
            _messageProperties = it
        }

    private var _messageProperties: MutableDictionaryImpl<String, Any>? = null

    internal val objectType: GeotriggerNotificationInfoType
        get() = GeotriggerNotificationInfoType.Factory.convertToPublic(coreGeotriggerNotificationInfo.objectType)

    internal object Factory : GeotriggerNotificationInfoFactory()
}
