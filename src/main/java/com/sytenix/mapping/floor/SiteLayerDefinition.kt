package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSiteLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An object describing the layer's site definition.
 */
public class SiteLayerDefinition internal constructor(
    internal val coreSiteLayerDefinition: CoreSiteLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreSiteLayerDefinition) {

    /**
     * The three Strings reach the core constructor in this order; since they share a type, a
     * swapped layerId and siteIdField would compile unnoticed.
     */
    public constructor(
        layerId: String,
        nameField: String,
        siteIdField: String
    ) : this(CoreSiteLayerDefinition(layerId, nameField, siteIdField))

    /**
     * Return layer ID.
     */
    public val layerId: String
        get() = coreSiteLayerDefinition.layerId

    /**
     * A name field.
     */
    public val nameField: String
        get() = coreSiteLayerDefinition.nameField

    /**
     * A unique site ID field.
     */
    public val siteIdField: String
        get() = coreSiteLayerDefinition.siteIdField

    /**
     * Null until unknownJson is first read; the converted map is cached and returned afterwards
     * without another core query.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreSiteLayerDefinition.getUnknownJSON().convertToPublic<String, Any?>().also {
            _unknownJson = it
        }

    /**
     * Holds unsupported JSON recorded when loaded from JSON.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * Converted and cached on first read, like unknownJson.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson
            ?: coreSiteLayerDefinition.getUnsupportedJSON().convertToPublic<String, Any?>().also {
                _unsupportedJson = it
            }

    public companion object {
        /**
         * Constructs a [SiteLayerDefinition] from the given [json] string.
         *
         * @param json The JSON representation of the [SiteLayerDefinition].
         *
         * @return A new [SiteLayerDefinition] or null if the parsing failed.
         */
        public fun fromJsonOrNull(json: String): SiteLayerDefinition? = try {
            // Any Throwable, not only a parse error, is turned into null.
            Factory.convertToPublic(CoreSiteLayerDefinition.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps core instances through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreSiteLayerDefinition, SiteLayerDefinition>(::SiteLayerDefinition)
}
