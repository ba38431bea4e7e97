package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.arcgisservices.ServiceVersionInfo
import com.sytenix.arcgisservices.ServiceVersionParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreServiceGeodatabase
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * The ServiceGeodatabase class handles queries, edits, and transactions to a geodatabase service.
 * A user can create a service geodatabase from a Portal item or a URL.
 *
 * In order to access the individual tables in the geodatabase service, get a [ServiceFeatureTable]
 * from this class by way of [getTable].
 */
public class ServiceGeodatabase internal constructor(
    internal val coreServiceGeodatabase: CoreServiceGeodatabase,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreServiceGeodatabase) {

    /**
     * Only the public constructors pass true. Registering the wrapper lets Factory return this
     * instance for the same core object instead of building a second one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreServiceGeodatabase, this)
        }
    }

    /**
     * Create a service geodatabase from a Portal item.
     *
     * @param portalItem the portal item
     * @param versionName the version name (defaults to an empty string, which uses the service's version)
     * @param sessionType the session type (defaults to [FeatureServiceSessionType.Transient])
     */
    public constructor(
        portalItem: PortalItem,
        versionName: String = "",
        sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient
    ) : this(
        coreServiceGeodatabase = if (versionName.isEmpty()) {
            // An empty versionName selects the overload without a version, so an empty name is
            // never passed to the core object.
            CoreServiceGeodatabase(
                portalItem.corePortalItem,
                sessionType.coreFeatureServiceSessionType
            )
        } else {
            // Any non-empty versionName is passed as given; it is not checked or trimmed here.
            CoreServiceGeodatabase(
                portalItem.corePortalItem,
                versionName,
                sessionType.coreFeatureServiceSessionType
            )
        },
        true
    )

    /**
     * Create a service geodatabase.
     *
     * @param url The URL of the feature service.
     * @param versionName The service version name (defaults to an empty string, which uses the service's version.)
     * @param sessionType The session type (defaults to [FeatureServiceSessionType.Transient].)
     */
    public constructor(
        url: String,
        versionName: String = "",
        sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient
    ) : this(
        coreServiceGeodatabase = if (versionName.isEmpty()) {
            // As with the portal-item constructor, an empty versionName selects the overload
            // without a version.
            CoreServiceGeodatabase(
                url,
                sessionType.coreFeatureServiceSessionType
            )
        } else {
            CoreServiceGeodatabase(
                url,
                versionName,
                sessionType.coreFeatureServiceSessionType
            )
        },
        true
    )

    private lateinit var _connectedTables: StateFlow<List<ServiceFeatureTable>>

    private var _portalItem: PortalItem? = null

    private var _serviceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * Applies the edits made in the current [sessionType] session by the [ServiceGeodatabase].
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun applyEdits(): Result<List<FeatureTableEditResult>> {
        // runCatching also catches the NullPointerException from the `!!` below, so a null task
        // comes back as a failed Result rather than being thrown.
        val result: Result<List<FeatureTableEditResult>> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.applyEditsAsync())!!
            wrapper.await { coreElement -> coreElement.valueAsArray.convertToPublic<FeatureTableEditResult>() }
        }
        val exception = result.exceptionOrNull()
        // runCatching catches cancellation too. Rethrowing it lets coroutine cancellation
        // propagate instead of being reported as an ordinary failure.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Closes the service geodatabase.
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun close(): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.closeAsync())!!
            wrapper.await()
        }
        val exception = result.exceptionOrNull()
        // Cancellation must escape the Result, as in applyEdits.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Creates a new version with the characteristics of [newVersion].
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun createVersion(newVersion: ServiceVersionParameters): Result<ServiceVersionInfo> {
        val result: Result<ServiceVersionInfo> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreServiceGeodatabase.createVersionAsync(newVersion.coreServiceVersionParameters)
            )!!
            // A null converted version info fails the `!!` inside runCatching and is returned as a
            // failed Result.
            wrapper.await { coreElement ->
                ServiceVersionInfo.Factory.convertToPublic(coreElement.valueAsServiceVersionInfo)!!
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The default version name.
     */
    public val defaultVersionName: String
        get() {
            return coreServiceGeodatabase.defaultVersionName
        }

    /**
     * Fetches version information of available versions.
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun fetchVersions(): Result<List<ServiceVersionInfo>> {
        val result: Result<List<ServiceVersionInfo>> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.fetchVersionsAsync())!!
            wrapper.await { coreElement -> coreElement.valueAsArray.convertToPublic<ServiceVersionInfo>() }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The list of service feature tables connected to the service geodatabase.
     * Created on first access and reused afterwards.
     */
    public val connectedTables: StateFlow<List<ServiceFeatureTable>>
        get() {
            // The flow is built on first access and the same instance is returned afterwards, so
            // every collector observes one list.
            if (!::_connectedTables.isInitialized) {
                _connectedTables = ObservableListFlow(coreServiceGeodatabase.connectedTables)
            }
            return _connectedTables
        }

    /**
     * Gets the [ServiceFeatureTable] from the [ServiceGeodatabase] with this [layerId].
     */
    public fun getTable(layerId: Long): ServiceFeatureTable? {
        return ServiceFeatureTable.Factory.convertToPublic(coreServiceGeodatabase.getTable(layerId))
    }

    /**
     * The item from which this geodatabase originated, if any.
     */
    public val portalItem: PortalItem?
        get() {
            // A null result is not remembered, so each access retries the conversion until the
            // core object yields an item. After that the item is cached and never refreshed.
            if (_portalItem == null) {
                _portalItem = PortalItem.Factory.convertToPublic(coreServiceGeodatabase.portalItem)
            }
            return _portalItem
        }

    /**
     * The [ArcGISFeatureServiceInfo] object.
     */
    public val serviceInfo: ArcGISFeatureServiceInfo?
        get() {
            // A null is not cached, so this is retried on every access until the core object
            // returns info.
            if (_serviceInfo == null) {
                _serviceInfo = ArcGISFeatureServiceInfo.Factory.convertToPublic(coreServiceGeodatabase.serviceInfo)
            }
            return _serviceInfo
        }

    /**
     * The [FeatureServiceSessionType] lets you indicate to the ServiceGeodatabase if you
     * need to isolate your edits or not.
     */
    public var sessionType: FeatureServiceSessionType
        get() {
            // This is not cached: every read converts the core value, so changes made through the
            // setter or by the core object are seen at once.
            return FeatureServiceSessionType.Factory.convertToPublic(coreServiceGeodatabase.sessionType)
        }
        set(value) {
            coreServiceGeodatabase.sessionType = value.coreFeatureServiceSessionType
        }

    /**
     * True if this service supports branch versioning.
     */
    public val supportsBranchVersioning: Boolean
        get() {
            return coreServiceGeodatabase.supportsBranchVersioning
        }

    /**
     * The URL of the geodatabase service resource.
     */
    public val url: String?
        get() {
            return coreServiceGeodatabase.url
        }

    /**
     * The name of the version the service geodatabase currently uses.
     */
    public val versionName: String
        get() {
            // This is read live from the core object, so it reflects the result of a completed
            // switchVersion.
            return coreServiceGeodatabase.versionName
        }

    /**
     * Returns true if there are local edits.
     */
    public fun hasLocalEdits(): Boolean {
        return coreServiceGeodatabase.hasLocalEdits()
    }

    /**
     * Switches the service geodatabase to the version described by [versionName].
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun switchVersion(versionName: String): Result<Unit> {
        val result: Result<Unit> = runCatching {
            // A failed switch is returned in the Result, and versionName keeps whatever the core
            // object reports.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.switchVersionAsync(versionName))!!
            wrapper.await()
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Undoes local edits.
     *
     * Cancellation is rethrown; any other failure is returned in the [Result].
     */
    public suspend fun undoLocalEdits(): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.undoLocalEditsAsync())!!
            wrapper.await()
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * This is the factory used to wrap core objects. It caches wrappers so one core object maps to
     * one ServiceGeodatabase.
     */
    public object Factory : WrapperCachingFactory<CoreServiceGeodatabase, ServiceGeodatabase>(::ServiceGeodatabase)
}
