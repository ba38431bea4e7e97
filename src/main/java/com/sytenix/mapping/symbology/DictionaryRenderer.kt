package com.sytenix.mapping.symbology

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Renderer used to render geo elements using dictionary style symbols.
 */
public class DictionaryRenderer internal constructor(
    internal val coreDictionaryRenderer: CoreDictionaryRenderer,
    addToCache: Boolean
) : Renderer(coreDictionaryRenderer) {

    /**
     * The factory builds wrappers through this constructor and supplies the flag. The public
     * constructor passes true so the new wrapper is registered for its core renderer.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDictionaryRenderer, this)
        }
    }

    /**
     * @param dictionarySymbolStyle DictionarySymbolStyle describing the symbology of the geo elements.
     * @param symbologyFieldOverrides A map of string key and values (both strings) of additional symbology attributes;
     *                                with the key being the name of the field and the value being the actual numeric value or string.
     * @param textFieldOverrides A map of string key and values (both strings) of additional text attributes;
     *                           with the key being the name of the field and the value being the actual numeric value or string.
     */
    public constructor(
        dictionarySymbolStyle: DictionarySymbolStyle,
        symbologyFieldOverrides: Map<String, String> = emptyMap(),
        textFieldOverrides: Map<String, String> = emptyMap()
    ) : this(
        coreDictionaryRenderer = CoreDictionaryRenderer(
            dictionarySymbolStyle.coreDictionarySymbolStyle,
            symbologyFieldOverrides
                .createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING),
            textFieldOverrides
                .createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING)
        ),
        addToCache = true
    ) {
        // Seeds the cache so the getter returns the caller's style object instead of wrapping the
        // core renderer's style.
        _dictionarySymbolStyle = dictionarySymbolStyle
    }

    /**
     * Returns a clone of this renderer.
     */
    public override fun clone(): DictionaryRenderer =
        Factory.convertToPublic(coreDictionaryRenderer.clone() as CoreDictionaryRenderer)!!

    /**
     * Null until the first read or write. Once set, the getter never reads the core renderer's
     * style again.
     */
    private var _dictionarySymbolStyle: DictionarySymbolStyle? = null

    /**
     * Describes the symbology of the geo elements. [DictionarySymbolStyle] defines a symbol lookup dictionary and rules.
     */
    public var dictionarySymbolStyle: DictionarySymbolStyle
        get() = _dictionarySymbolStyle ?: DictionarySymbolStyle.Factory
            .convertToPublic(coreDictionaryRenderer.dictionarySymbolStyle)!!
            .also { _dictionarySymbolStyle = it }
        set(value) {
            // Cache and core renderer are updated together so later reads match what was written.
            _dictionarySymbolStyle = value
            coreDictionaryRenderer.dictionarySymbolStyle = value.coreDictionarySymbolStyle
        }

    /**
     * Null means both "not yet read" and "no expression", so while the core renderer has no
     * expression, every read asks it again.
     */
    private var _scaleExpression: ArcadeExpression? = null

    /**
     * A geometry driven text expression that accounts for scale.
     */
    public var scaleExpression: ArcadeExpression?
        get() = _scaleExpression ?: ArcadeExpression.Factory
            .convertToPublic(coreDictionaryRenderer.scaleExpression)
            .also { _scaleExpression = it }
        set(value) {
            _scaleExpression = value
            coreDictionaryRenderer.scaleExpression =
                value?.coreArcadeExpression
        }

    /**
     * Filled on first read, so repeated reads return the same map object.
     */
    private var _symbologyFieldOverrides: MutableDictionaryImpl<String, String>? = null

    /**
     * A dictionary of additional symbology attributes to map the dictionary rule fields to the field names in the feature source table.
     */
    public val symbologyFieldOverrides: MutableMap<String, String>
        get() = _symbologyFieldOverrides ?: coreDictionaryRenderer.symbologyFieldOverrides
            .convertToPublic<String, String>()
            .also { _symbologyFieldOverrides = it }

    private var _textFieldOverrides: MutableDictionaryImpl<String, String>? = null

    /**
     * A dictionary of additional text attributes to map the dictionary rule fields to the field names in the feature source table.
     */
    public val textFieldOverrides: MutableMap<String, String>
        get() = _textFieldOverrides ?: coreDictionaryRenderer.textFieldOverrides
            .convertToPublic<String, String>()
            .also { _textFieldOverrides = it }

    /**
     * Built from the two-argument constructor, so the factory decides whether a wrapper is cached.
     */
    internal object Factory : WrapperCachingFactory<
        CoreDictionaryRenderer,
        DictionaryRenderer>(::DictionaryRenderer)
}
