package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An element of a popup.
 */
public sealed class PopupElement(internal val corePopupElement: CorePopupElement) :
    JsonSerializable by JsonSerializableImpl(
        corePopupElement
    ) {

    /**
     * Converts a core popup element into the matching public subclass, and fromJsonOrNull depends
     * on it.
     */
    internal object Factory : PopupElementFactory()

    /**
     * The object type of the [PopupElement].
     */
    internal val objectType: PopupElementType
        get() = PopupElementType.Factory.convertToPublic(corePopupElement.objectType)

    /**
     * Stays null until unknownJson is first read. The converted map is then kept, so later reads
     * return the same instance without going back to the core element.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The JSON representation of the keys and values from the definition of this element within a configured popup definition
     * for the Popup component that this element represents, which are not known to the current version of the SDK.
     */
    internal val unknownJson: Map<String, Any>
        get() =
            _unknownJson ?: corePopupElement.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * Cached the same way as unknownJson: filled on first read, then reused.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The JSON representation of the keys and values from the definition of this element, which are not supported
     * in this version of the SDK.
     */
    internal val unsupportedJson: Map<String, Any>
        get() =
            _unsupportedJson ?: corePopupElement.unsupportedJSON.convertToPublic<String, Any>().also { _unsupportedJson = it }

    /**
     * Returns true if the element contains evaluated data; false otherwise.
     */
    public val isEvaluated: Boolean
        get() = corePopupElement.getIsEvaluated()

    /**
     * runCatching turns any failure, whether in parsing or in converting to a subclass, into null,
     * so callers cannot tell which step failed.
     */
    internal companion object {
        /**
         * Returns an instance of a sub-class of [PopupElement] from the encoded JSON string, or `null` if the element cannot be created
         * from the JSON string.
         */
        fun fromJsonOrNull(json: String): PopupElement? =
            runCatching { Factory.convertToPublic(CorePopupElement.fromJSON(json)) }.getOrNull()
    }
}

/**
 * The [CoreElement] for this [PopupElement].
 */
internal val PopupElement.coreElementForPopupElement: CoreElement
    get() = CoreElement.fromPopupElement(corePopupElement)
