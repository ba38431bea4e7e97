@file:JvmName("DictionarySymbolStyleConfigurationKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Convert a given [DictionarySymbolStyleConfiguration] to a [CoreElement].
 *
 * @ignore
 */
internal val DictionarySymbolStyleConfiguration.coreElementForDictionarySymbolStyleConfiguration: CoreElement
    get() = CoreElement.fromDictionarySymbolStyleConfiguration(
        coreDictionarySymbolStyleConfiguration
    )
