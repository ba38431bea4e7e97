package com.sytenix.mapping.symbology

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Gives access to the [Symbol]s of a symbol style.
 *
 * A symbol style is created from a style file, a web style URL, a portal item, or a style name
 * with an optional portal (see [Companion]).
 *
 * @see [Symbol]
 */
public sealed class SymbolStyle(
    internal val coreSymbolStyle: CoreSymbolStyle
) : Loadable {

    /**
     * Every Loadable member delegates to this one instance, so load, retry, cancel and loadStatus
     * all act on the same core symbol style.
     */
    private val coreLoadable = LoadableImplWithCore(coreSymbolStyle)

    /**
     * The load status of the symbol style.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = coreLoadable.loadStatus

    /**
     * Loads the symbol style.
     */
    override suspend fun load(): Result<Unit> =
        coreLoadable.load()

    /**
     * Attempts to load the symbol style again.
     *
     * See [load] for more details.
     */
    override suspend fun retryLoad(): Result<Unit> =
        coreLoadable.retryLoad()

    /**
     * Cancels a previously-started [load] operation.
     */
    override fun cancelLoad() {
        coreLoadable.cancelLoad()
    }

    /**
     * Gets the default search parameters for symbol style searches.
     */
    public suspend fun getDefaultSearchParameters(): Result<SymbolStyleSearchParameters> =
        runCatching {
            // runCatching catches every Throwable, including CancellationException. A null from
            // either conversion fails the Result through the !! operator instead of being thrown.
            CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyle.defaultSearchParametersAsync)!!
                .await { coreValue ->
                    SymbolStyleSearchParameters.Factory.convertToPublic(coreValue.valueAsSymbolStyleSearchParameters)!!
                }
        }.also { result ->
            // cancellation is propagated instead of being returned as a failure
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
        }

    /**
     * Gets the path for a symbol style.
     */
    public val styleLocation: String
        get() = this.coreSymbolStyle.styleLocation

    /**
     * Gets the name of the symbol style.
     */
    public val styleName: String
        get() = this.coreSymbolStyle.styleName

    /**
     * The URL of the symbol style.
     */
    public val url: String?
        get() = this.coreSymbolStyle.getURL()

    /**
     * The type of the symbol style.
     */
    internal val objectType: SymbolStyleType?
        get() = SymbolStyleType.Factory.convertToPublic(this.coreSymbolStyle.objectType)

    /**
     * This is the cache behind portal. Null means it is not resolved yet.
     */
    public var _portal: Portal? = null;

    /**
     * The portal associated with the symbol style.
     */
    public val portal: Portal?
        get() {
            // The first read wraps the core portal and caches it. A null result is not cached, so
            // the next read asks the core object again. A portal given at construction is returned
            // as the same instance.
            return this._portal ?: Portal.Factory.convertToPublic(this.coreSymbolStyle.portal).also {
                this._portal = it
            }
        }

    /**
     * This is the cache behind portalItem. Null means it is not resolved yet.
     */
    internal var _portalItem: PortalItem? = null;

    /**
     * The portal item that's associated with the symbol style.
     */
    public val portalItem: PortalItem?
        get() {
            // This caches like portal. A portal item given at construction is returned as the same
            // instance instead of a new wrapper.
            return this._portalItem ?: PortalItem.Factory.convertToPublic(this.coreSymbolStyle.portalItem).also {
                this._portalItem = it
            }
        }

    /**
     * Creates the symbol with the provided keys from the symbol style.
     */
    public suspend fun getSymbol(keys: Iterable<String>): Result<Symbol> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.getSymbolAsync(keys.createCoreVector(CoreElementType.STRING))
            )!!
                .await { coreValue -> Symbol.Factory.convertToPublic(coreValue.valueAsSymbol)!! }
        }.also { result ->
            // cancellation is propagated instead of being returned as a failure
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
        }

    /**
     * Searches symbols in the symbol style with the provided search parameters.
     *
     * @param searchParameters The symbol style search parameters
     */
    public suspend fun searchSymbols(searchParameters: SymbolStyleSearchParameters): Result<List<SymbolStyleSearchResult>> =
        runCatching {
            // Element types are not verified here. A wrong element type only fails when an
            // element is read.
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.searchSymbolsAsync(searchParameters.coreSymbolStyleSearchParameters)
            )!!
                .await { coreValue ->
                    coreValue.valueAsArray.convertToPublic<SymbolStyleSearchResult>()
                }
        }.also { result ->
            // cancellation is propagated instead of being returned as a failure
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
        }

    /**
     * Converts core symbol styles to their public [SymbolStyle] form.
     */
    internal object Factory : SymbolStyleFactory()

    /**
     * The file and URL variants wrap the core object through Factory. The portal item and style
     * name variants build SymbolStyleImpl so that the argument is cached.
     */
    public companion object {
        /**
         * Creates a symbol style from a style file.
         */
        public fun createWithFile(styleFile: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle(styleFile))!!

        /**
         * Creates a symbol style from a portal item.
         */
        public fun createWithPortalItem(portalItem: PortalItem): SymbolStyle =
            SymbolStyleImpl(portalItem)

        /**
         * Creates a symbol style from a style name and an optional portal.
         */
        public fun createWithStyleNameAndPortal(styleName: String, portal: Portal? = null): SymbolStyle =
            SymbolStyleImpl(styleName, portal)

        /**
         * Creates a symbol style from a web style URL.
         */
        public fun createWithUrl(webStyleUrl: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl))!!
    }
}
