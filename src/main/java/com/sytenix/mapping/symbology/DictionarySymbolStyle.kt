package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * Represents a dictionary style.
 * [DictionarySymbolStyle] defines a symbol lookup dictionary and rules.
 * This can be either offline (locally stored) or online style available via a portal item.
 */
public class DictionarySymbolStyle internal constructor(
    internal val coreDictionarySymbolStyle: CoreDictionarySymbolStyle
) : SymbolStyle(coreDictionarySymbolStyle) {

    /**
     * Creates a [DictionarySymbolStyle] from a portal item by providing symbol dictionary details.
     *
     * @param portalItem Portal item which specifies the symbol style file.
     */
    public constructor(portalItem: PortalItem) : this(
        coreDictionarySymbolStyle = CoreDictionarySymbolStyle(
            portalItem.corePortalItem
        )
    ) {
        // Keeps the caller's portal item object alongside the core style built from it.
        _portalItem = portalItem
    }

    /**
     * A list of supported renderer configuration options.
     */
    public val configurations: List<DictionarySymbolStyleConfiguration>
        get() = coreDictionarySymbolStyle.configurations.convertToPublic()

    /**
     * The name of the symbol dictionary.
     */
    public val dictionaryName: String
        get() = coreDictionarySymbolStyle.dictionaryName

    /**
     * Fetches a symbol from the dictionary using the given attributes.
     * Returns a [Result] holding the symbol, or the failure. Cancellation is rethrown.
     *
     * @param attributes the attributes that specify the characteristics of the symbol to be accessed.
     * @return the symbol
     */
    public suspend fun getSymbol(
        attributes: Map<String, Any>
    ): Result<Symbol> = runCatching {
        // runCatching also catches CancellationException, so the onFailure below rethrows it;
        // coroutine cancellation then propagates instead of coming back as a failed Result.
        // Attribute keys go to the core as strings and values as variants. A null task wrapper or
        // symbol hits !! and is returned as a failure.
        CoreTaskWrapper.Factory.convertToPublic(
            coreDictionarySymbolStyle.getSymbolAsync(
                attributes
                    .createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
            )
        )!!
            .await { coreElement -> Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!! }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A list the symbology attributes available in the symbol dictionary.
     */
    public val symbologyFieldNames: List<String>
        get() = coreDictionarySymbolStyle.symbologyFieldNames.convertToPublic()

    /**
     * A list of the text attributes available in the symbol dictionary.
     */
    public val textFieldNames: List<String>
        get() = coreDictionarySymbolStyle.textFieldNames.convertToPublic()

    /**
     * Both creators assert a non-null wrapper, so a null conversion throws instead of returning
     * null.
     */
    public companion object {
        /**
         * Creates a [DictionarySymbolStyle] from a local file.
         *
         * @param styleFile the file path of the style to load
         */
        public fun createFromFile(styleFile: String): DictionarySymbolStyle =
            Factory.convertToPublic(CoreDictionarySymbolStyle.createFromFile(styleFile))!!

        /**
         * Creates a [DictionarySymbolStyle] from a web style URL.
         *
         * @param webStyleUrl the URL of a specific symbol style
         */
        public fun createFromUrl(webStyleUrl: String): DictionarySymbolStyle =
            Factory.convertToPublic(
                CoreDictionarySymbolStyle
                    .createDictionarySymbolStyleFromURL(webStyleUrl)
            )!!
    }

    /**
     * A plain wrapping factory over the one-argument constructor, with no cache flag as the
     * renderer has.
     */
    internal object Factory : WrappingFactory<
        CoreDictionarySymbolStyle,
        DictionarySymbolStyle>(::DictionarySymbolStyle)
}
