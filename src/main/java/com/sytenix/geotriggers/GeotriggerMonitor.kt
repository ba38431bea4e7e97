package com.sytenix.geotriggers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerMonitor
import com.sytenix.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener
import com.sytenix.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The GeotriggerMonitor class is the primary geotriggering entry point. It joins configuration details contained in
 * a geotrigger with logic to monitor for feature location changes and determine when a feature has entered or left
 * the geotrigger.
 *
 * To configure and use an instance of this class:
 *
 * Instantiate a GeotriggerMonitor directly from a geotrigger, for example a fence geotrigger.
 *
 * Call {@link GeotriggerMonitor.start} to begin monitoring for feature boundary crossings.
 *
 * Listen to notifications for when features enter or leave the bounds of the geotrigger by observing [notifications].
 *
 * When feature tracking is complete, call {@link GeotriggerMonitor.stop}.
 */
public class GeotriggerMonitor internal constructor(coreGeotriggerMonitor: CoreGeotriggerMonitor, addToCache: Boolean) {
    /**
     * Converts core monitors to wrappers through the internal constructor; monitors made by the
     * public constructor add themselves to this cache in init.
     */
    public object Factory :
      WrapperCachingFactory<CoreGeotriggerMonitor, GeotriggerMonitor>(::GeotriggerMonitor)

    /**
     * Keeps the given geotrigger so the getter can return it without converting the core one back.
     */
    public constructor(geotrigger: Geotrigger) :
      this(CoreGeotriggerMonitor(geotrigger.coreGeotrigger), true) {
        this._geotrigger = geotrigger
    }

    /**
     * Converted from the core monitor only on first read when no geotrigger was passed in; the !!
     * throws if that conversion gives null.
     */
    public val geotrigger: Geotrigger
        get() = _geotrigger ?: Geotrigger.Factory.convertToPublic(coreGeotriggerMonitor.geotrigger)!!.also {
            _geotrigger = it
        }

    private var _geotrigger: Geotrigger? = null

    internal val coreGeotriggerMonitor = coreGeotriggerMonitor

    /**
     * Seeded from the core's current status so collectors see a value before any callback fires.
     */
    private val _status = MutableStateFlow<GeotriggerMonitorStatus>(
        GeotriggerMonitorStatus.Factory.convertToPublic(coreGeotriggerMonitor.status)
    )

    public val status: StateFlow<GeotriggerMonitorStatus> = _status.asStateFlow()

    // used to listen to and update the status state flow
    private val statusChangedCallbackListener = CoreGeotriggerMonitorStatusChangedCallbackListener { 
        _status.value = GeotriggerMonitorStatus.Factory.convertToPublic(it)
    }

    private val _warning = MutableStateFlow<Throwable?>(coreGeotriggerMonitor.warning?.convertToPublic())

    public val warning: StateFlow<Throwable?> = _warning.asStateFlow()

    // used to listen to and update the error state flow
    private val warningChangedCallbackListener = CoreWarningChangedCallbackListener {
        _warning.value = it?.convertToPublic()
    }

    /**
     * With no replay, notifications sent while nothing is collecting are dropped; the huge buffer
     * keeps tryEmit from failing when collectors are slow.
     */
    private val _notifications = MutableSharedFlow<GeotriggerNotificationInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    public val notifications: SharedFlow<GeotriggerNotificationInfo> = _notifications.asSharedFlow()

    // used to listen to and update the notification shared flow
    private val notificationsCallbackListener =
        CoreGeotriggerMonitorNotificationCallbackListener {
            val notificationInfo =
              GeotriggerNotificationInfo.Factory.convertToPublic(it)!!
            _notifications.tryEmit(notificationInfo)
        }

    /**
     * Must stay below the listener properties: initializers run in order, so moving this block up
     * would register null listeners.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeotriggerMonitor, this)
        }

        // set the status changed callback listener to respond to status changes
        coreGeotriggerMonitor.setStatusChangedCallback(statusChangedCallbackListener)

        // set the warning changed callback listener to respond to error changes
        coreGeotriggerMonitor.setWarningChangedCallback(warningChangedCallbackListener)

        // set the notification event callback listener to respond to notification changes
        coreGeotriggerMonitor.setGeotriggerNotificationEventCallback(notificationsCallbackListener)
    }

    public suspend fun start(): Result<Unit> {
        val result = runCatching {
            // A null task trips the !!, and that exception is returned as a failure like any other
            // non-cancellation error.
            CoreTaskWrapper.Factory.convertToPublic(coreGeotriggerMonitor.startAsync())!!.await()
            Unit
        }
        // cancellation is rethrown instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    public fun stop() {
        coreGeotriggerMonitor.stop()
    }
}
