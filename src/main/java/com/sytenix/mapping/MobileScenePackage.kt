package com.sytenix.mapping

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileScenePackage
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geocode.LocatorTask
import kotlinx.coroutines.flow.StateFlow

import java.util.concurrent.CancellationException

/**
 * A mobile scene package (*.mspk) is a file-based package that stores a scene along with associated data (local tile
 * caches, feature data, etc.). It also contains accompanying resources like symbols (sprites) and geocoders
 * (locators). Use this class to access the resources within the package and unpack the file for immediate use in the
 * Runtime.
 */
public class MobileScenePackage internal constructor(
    internal val coreMobileScenePackage: CoreMobileScenePackage,
) : Loadable {

    /**
     * Wraps core objects returned from native calls as MobileScenePackage instances.
     */
    internal object Factory :
        WrappingFactory<CoreMobileScenePackage, MobileScenePackage>(::MobileScenePackage)

    public constructor(
        path: String
    ) : this(CoreMobileScenePackage(path))

    public companion object {
        /**
         * Unpacks the mobile scene package file specified by the [mobileScenePackageFilePath] to the given
         * [outputDirectory].
         *
         * @param mobileScenePackageFilePath path to the ".mspk" file on the file system.
         * @param outputDirectory directory to which the package is being unpacked.
         * @return the Result of the task
         */
        public suspend fun unpack(
            mobileScenePackageFilePath: String,
            outputDirectory: String,
        ): Result<Unit> {
            // runCatching also traps a CancellationException thrown by await, so the check below
            // has to rethrow it to keep coroutine cancellation working.
            val result = runCatching {
                // If the task wrapper converts to null, the !! throws inside runCatching and the
                // caller gets a failed Result instead of an exception.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreMobileScenePackage.unpackAsync(
                        mobileScenePackageFilePath,
                        outputDirectory
                    )
                )!!.await()
            }
            // Cancellation is propagated instead of being returned as a failed result.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // Any exception other than cancellation comes back as a failure; success carries Unit.
            return result
        }
    }

    /**
     * Cached on first access; later reads reuse it and never ask the core for the expiration
     * again.
     */
    private var _expiration: Expiration? = null

    /**
     * The expiration status of the package.
     */
    public val expiration: Expiration
        get() = _expiration ?: Expiration.Factory.convertToPublic(coreMobileScenePackage.expiration)!!.also {
            _expiration = it
        }

    /**
     * Only a non-null item is cached. While the core reports none, every access asks the core
     * again; once set, the same Item is returned even if the core value changes.
     */
    private var _item: Item? = null

    /**
     * The portal item for the mobile scene package.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreMobileScenePackage.item).also {
            _item = it
        }

    /**
     * Load status and the load, retry and cancel calls all go through this delegate over the same
     * core object.
     */
    private val loadableDelegate = LoadableImplWithCore(coreMobileScenePackage)

    /**
     * The load status of the mobile scene package.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Loads the mobile scene package. Once the mobile scene package is loaded it can then access other properties, such as
     * `scenes` or `locatorTask`.
     */
    override suspend fun load(): Result<Unit> {
        return loadableDelegate.load()
    }

    /**
     * Retries [load].
     */
    override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()

    /**
     * Cancels [load], including any [retryLoad]s in process.
     */
    override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    /**
     * Cached like item: a null result is looked up again next time, and the first non-null
     * LocatorTask is kept. Unlike these, scenes is converted again on every access.
     */
    private var _locatorTask: LocatorTask? = null

    /**
     * A locator task in the mobile scene package to make use of the geocoding and reverse geocoding capabilities of the
     * accompanying locator.
     */
    public val locatorTask: LocatorTask?
        get() = _locatorTask ?: LocatorTask.Factory.convertToPublic(coreMobileScenePackage.locatorTask).also {
            _locatorTask = it
        }

    /**
     * The file path from which the mobile scene package was created.
     */
    public val path: String
        get() = coreMobileScenePackage.path

    /**
     * The scenes contained in the mobile scene package that can be displayed in [SceneView]s.
     */
    public val scenes: List<ArcGISScene>
        get() = coreMobileScenePackage.scenes.convertToPublic()

    /**
     * The version of the mobile scene package specification that the mobile scene package was created under.
     */
    public val version: String
        get() = coreMobileScenePackage.version

    /**
     * Attempts to close the file used by this mobile scene package instance.
     */
    public fun close() {
        coreMobileScenePackage.close()
    }
}
