package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileMapPackage
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geocode.LocatorTask
import java.util.concurrent.CancellationException

/**
 * Represents a package containing offline resources such as maps and a locator task.
 */
public class MobileMapPackage internal constructor(internal val coreMobileMapPackage: CoreMobileMapPackage) :
    Loadable by LoadableImplWithCore(coreMobileMapPackage) {

    /**
     *  Creates a [MobileMapPackage] object referencing a package at the given file path.
     *
     * @param path The path of a mobile map package file in the file system.
     */
    public constructor(path: String) : this(CoreMobileMapPackage(path))

    /**
     * Filled on the first read of expiration and never refreshed, so a read before load keeps
     * whatever the core returned at that time.
     */
    private var _expiration: Expiration? = null

    /**
     * Indicates when this mobile map package expires.
     *
     * @see [load]
     */
    public val expiration: Expiration
        get() = _expiration ?: Expiration.Factory.convertToPublic(coreMobileMapPackage.expiration)!!
            .also { _expiration = it }

    /**
     * Same first-read caching as _expiration: the first converted Item is returned on every later
     * read.
     */
    private var _item: Item? = null

    /**
     * Item information for the mobile map package.
     *
     * @see [load]
     */
    public val item: Item
        get() = _item ?: Item.Factory.convertToPublic(coreMobileMapPackage.item)!!
            .also { _item = it }

    /**
     * Same first-read caching: the first non-null LocatorTask is returned on every later read; a
     * package with no locator reads null.
     */
    private var _locatorTask: LocatorTask? = null

    /**
     *  The `LocatorTask` packaged in the mobile map package, or null when it has none.
     *
     * @see [load]
     */
    public val locatorTask: LocatorTask?
        get() = _locatorTask ?: LocatorTask.Factory.convertToPublic(coreMobileMapPackage.locatorTask)
            .also { _locatorTask = it }

    /**
     * List of maps defined in the mobile map package.
     */
    public val maps: List<ArcGISMap>
        get() = coreMobileMapPackage.maps.convertToPublic()

    /**
     * Path to the mobile map package.
     */
    public val path: String
        get() = coreMobileMapPackage.path

    /**
     * The version of the package.
     */
    public val version: String
        get() = coreMobileMapPackage.version

    /**
     * Closes the mobile map package.
     */
    public fun close() {
        // Does not clear _expiration, _item or _locatorTask, so those keep returning their earlier
        // wrappers.
        coreMobileMapPackage.close()
    }

    public object Factory : WrappingFactory<CoreMobileMapPackage, MobileMapPackage>(::MobileMapPackage)

    /**
     * Lets unpack run on a file path without creating a MobileMapPackage instance.
     */
    public companion object {
        /**
         * Unpacks a mobile map package to the output directory.
         *
         * @param mobileMapPackageFilePath the mobile map package file path
         * @param outputDirectory the output directory path
         * @return a [Result] holding any failure; a [CancellationException] is rethrown instead
         */
        public suspend fun unpack(
            mobileMapPackageFilePath: String,
            outputDirectory: String,
        ): Result<Unit> {
            val result: Result<Unit> = runCatching {
                // A null conversion throws NullPointerException inside runCatching and comes back
                // as a failed Result.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreMobileMapPackage.unpackAsync(mobileMapPackageFilePath, outputDirectory)
                )!!
                    .await()
                Unit
            }
            val exception = result.exceptionOrNull()
            // runCatching catches CancellationException too; it is rethrown so cancelling the
            // calling coroutine is not reported as an ordinary failure.
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }
    }
}
