package com.sytenix.mapping.labeling

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelStackSeparator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the string and formatting properties for a separator which is placed within
 * or at the beginning or end of a stacked label.
 */
public class LabelStackSeparator internal constructor(
    coreLabelStackSeparator: CoreLabelStackSeparator
) : JsonSerializable {
    /**
     * Creates a LabelStackSeparator.
     */
    public constructor() : this(CoreLabelStackSeparator())

    /** Returns the internal `CoreLabelStackSeparator` instance. */
    internal val coreLabelStackSeparator = coreLabelStackSeparator

    /**
     * Represents the position on this feature label of the stack break.
     */
    public var breakPosition: LabelStackSeparatorBreakPosition
        get() = LabelStackSeparatorBreakPosition.Factory.convertToPublic(coreLabelStackSeparator.breakPosition)
        set(value) {
            // Writes straight through to the core object. No Kotlin-side copy exists, so the
            // getter and toJson see the change at once.
            coreLabelStackSeparator.breakPosition = value.coreLabelStackSeparatorBreakPosition
        }

    /**
     * Wraps the same core instance the properties write to, so serialization reflects the current
     * property values.
     */
    private val jsonDelegate: JsonSerializable =
        JsonSerializableImpl(coreLabelStackSeparator)

    /**
     * Whether the separator is forced.
     */
    public var forced: Boolean
        get() = coreLabelStackSeparator.forced
        set(value) {
            coreLabelStackSeparator.forced = value
        }

    /**
     * The separator string.
     */
    public var separator: String
        get() = coreLabelStackSeparator.separator
        set(value) {
            coreLabelStackSeparator.separator = value
        }

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    /**
     * Collection of fields whose json value is unknown.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Converted on first read only. Later reads return the same dictionary instead of
            // converting again.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreLabelStackSeparator.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * Collection of fields which may be supported in future versions of ArcGIS Maps SDK for Kotlin, but are currently unsupported.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same once-only conversion as unknownJson.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreLabelStackSeparator.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Whether the separator is visible.
     */
    public var visible: Boolean
        get() = coreLabelStackSeparator.visible
        set(value) {
            coreLabelStackSeparator.visible = value
        }

    override fun toJson(): String {
        return jsonDelegate.toJson()
    }

    public companion object {
        /**
         * Creates a LabelStackSeparator from its JSON representation [json].
         * Null if construction fails.
         */
        public fun fromJsonOrNull(json: String): LabelStackSeparator? {
            // Any Throwable from parsing or wrapping yields null, so callers never see the
            // exception or its cause.
            return try {
                Factory.convertToPublic(CoreLabelStackSeparator.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Builds wrappers from core instances through the internal constructor, which public code
     * cannot reach.
     */
    internal object Factory : WrappingFactory<CoreLabelStackSeparator, LabelStackSeparator>(
        ::LabelStackSeparator
    )
}
