package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreDictionarySymbolStyleConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A list of options used to style dictionary-based renderers.
 *
 * All options include a human-readable label and an optional longer description for the configuration
 * option that is intended to be shown to a user.
 */
public class DictionarySymbolStyleConfiguration internal constructor(
    internal val coreDictionarySymbolStyleConfiguration: CoreDictionarySymbolStyleConfiguration
) {
    /**
     * A list of values for the domain option.
     */
    public val domain: List<Any?>
        get() = coreDictionarySymbolStyleConfiguration.domain.convertToPublic()

    /**
     * An optional longer description for the configuration option. It is intended to be shown to a user.
     */
    public val info: String
        get() = coreDictionarySymbolStyleConfiguration.info

    /**
     * The human-readable name of the configuration option.
     */
    public val name: String
        get() = coreDictionarySymbolStyleConfiguration.name

    /**
     * Null until the first read or write. After that the getter returns it without reading the
     * core configuration again.
     */
    private var _value: Any? = null

    /**
     * The value of the selected configuration option.
     */
    public var value: Any
        get() {
            // The property is non-null, so a core value that converts to null throws here.
            return _value ?: coreDictionarySymbolStyleConfiguration.value.convertToPublic<Any?>()!!.also { _value = it }
        }
        set(value) {
            // Cache and core value are set together so a later read returns the value just
            // written.
            _value = value
            coreDictionarySymbolStyleConfiguration
                .value = value.coreElement
        }

    internal object Factory :
        WrappingFactory<CoreDictionarySymbolStyleConfiguration,
            DictionarySymbolStyleConfiguration>(::DictionarySymbolStyleConfiguration)
}
