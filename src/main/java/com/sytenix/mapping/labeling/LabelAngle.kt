package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelAngle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An object that controls the orientation of labels.
 */
public class LabelAngle(
    internal val coreLabelAngle: CoreLabelAngle
) : JsonSerializable by JsonSerializableImpl(coreLabelAngle) {

    /**
     * Creates a Label Angle object.
     *
     * @param arcadeExpression is an Arcade formula whose result is a decimal number representing
     * the rotation angle in degrees.
     * @param rotationType is the type of rotation for the Label Angle.
     */
    public constructor(
        arcadeExpression: ArcadeExpression,
        rotationType: LabelAngleRotationType = LabelAngleRotationType.Automatic
    ) : this(
        CoreLabelAngle(
            arcadeExpression.coreArcadeExpression,
            rotationType.coreLabelAngleRotationType
        )
    )

    /**
     * Clones the label angle. Returns the cloned angle as the runtime type [LabelAngle].
     */
    public fun clone(): LabelAngle = Factory.convertToPublic(coreLabelAngle.clone())!!

    /**
     * The factory wraps core objects through the primary constructor. clone() relies on it
     * returning non-null for a fresh core clone.
     */
    public object Factory : WrappingFactory<CoreLabelAngle, LabelAngle>(::LabelAngle)

    /**
     * An Arcade label expression whose result is a decimal number representing the rotation angle
     * in degrees.
     */
    private var _angleExpression: ArcadeExpression? = null
    /**
     * The first read wraps the core expression and caches it, so later reads return the same
     * instance.
     */
    public var angleExpression: ArcadeExpression
        get() = _angleExpression ?: ArcadeExpression.Factory.convertToPublic(
            coreLabelAngle.angleExpression
        )!!.also { it ->
            _angleExpression = it
        }
        set(value) {
            // The cache is set to the caller's object, so a later read returns that exact instance
            // rather than a new wrapper.
            _angleExpression = value
            // The core receives the underlying expression, keeping the cached wrapper and the core
            // value in step.
            coreLabelAngle.angleExpression = value.coreArcadeExpression
        }

    /**
     * Controls what the result label's angle is relative to.
     */
    public var rotationType: LabelAngleRotationType
        get() = LabelAngleRotationType.Factory.convertToPublic(
            coreLabelAngle.rotationType
        )
        set(value) {
            // Not cached: each read converts from the core, which still yields the same singleton
            // object for a given type.
            coreLabelAngle.rotationType = value.coreLabelAngleRotationType
        }

    /** A collection of any JSON elements not recognized during JSON deserialization. */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * Exposed as a read-only Map even though the cached value is a mutable dictionary.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Only the first read converts from the core. Later reads return the cached map and do
            // not re-read the core.
            return _unknownJson ?: coreLabelAngle.unknownJSON
                .convertToPublic<String, Any>()
                .also {
                    _unknownJson = it
                }
        }

    /** A collection of any JSON elements recognized during JSON deserialization that are not supported in the
     * ArcGIS Maps SDK for Kotlin.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * Same caching rule as unknownJson: converted once, then served from the cached value.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            return _unsupportedJson ?: coreLabelAngle.unsupportedJSON
                .convertToPublic<String, Any>()
                .also {
                    _unsupportedJson = it
                }
        }

    /**
     * runCatching turns any exception thrown while parsing into null, so malformed JSON returns
     * null instead of throwing.
     */
    public companion object {
        /**
         * Creates a [LabelAngle] object from a JSON representation, or returns null if the
         * JSON cannot be read.
         */
        public fun fromJsonOrNull(json: String): LabelAngle? =
            runCatching { Factory.convertToPublic(CoreLabelAngle.fromJSON(json)) }.getOrNull()
    }
}
