package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelDefinition
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.symbology.TextSymbol

/**
 * A class to define the appearance and behavior of a label.
 */
public class LabelDefinition internal constructor(internal val coreLabelDefinition: CoreLabelDefinition) :
    JsonSerializable by JsonSerializableImpl(coreLabelDefinition) {

    /**
     * Create a LabelDefinition from a [labelExpression] and [textSymbol].
     */
    public constructor(labelExpression: LabelExpression, textSymbol: TextSymbol?) : this(
        CoreLabelDefinition(
            labelExpression.coreLabelExpression,
            textSymbol?.coreTextSymbol
        )
    ) {
        // Seed the cache with the caller's symbol so textSymbol returns this same instance instead
        // of a fresh wrapper around the core symbol.
        _textSymbol = textSymbol
    }

    /**
     * Cached label rotation angle definition of the label.
     */
    private var _angle: LabelAngle? = null

    /**
     * The label rotation angle definition of the label.
     */
    public var angle: LabelAngle?
        get() {
            if (_angle == null) {
                // The cache is filled only while it is null, so once a wrapper exists later reads
                // skip the core; a null result is looked up again on every read.
                _angle = LabelAngle.Factory.convertToPublic(coreLabelDefinition.angle)
            }
            return _angle
        }
        set(value) {
            // Cache and core are updated together; writing through coreLabelDefinition alone would
            // leave a stale angle in the cache.
            _angle = value
            coreLabelDefinition.angle = value?.coreLabelAngle
        }

    /**
     * Returns the deconfliction strategy to use on overlapping labels of this style.
     */
    public var deconflictionStrategy: LabelDeconflictionStrategy
        get() = LabelDeconflictionStrategy.Factory.convertToPublic(coreLabelDefinition.deconflictionStrategy)
        set(value) {
            coreLabelDefinition.deconflictionStrategy = value.coreLabelDeconflictionStrategy
        }

    /**
     * Cached LabelExpression defining the text of the label.
     */
    private var _expression: LabelExpression? = null

    /**
     * The LabelExpression defining the text of the label.
     */
    public var expression: LabelExpression
        get() {
            if (_expression == null) {
                // The non-null assertion throws if the core hands back no expression, because the
                // property type promises one is always present.
                _expression = LabelExpression.Factory.convertToPublic(coreLabelDefinition.expression)!!
            }
            return _expression!!
        }
        set(value) {
            // Keeping the assigned instance means the getter returns it as is, and the non-null
            // assertion there cannot fail afterwards.
            _expression = value
            coreLabelDefinition.expression = value.coreLabelExpression
        }

    /**
     * Returns the feature boundary overlap strategy for the label.
     */
    public var featureBoundaryOverlapStrategy: LabelOverlapStrategy
        get() = LabelOverlapStrategy.Factory.convertToPublic(coreLabelDefinition.featureBoundaryOverlapStrategy)
        set(value) {
            coreLabelDefinition.featureBoundaryOverlapStrategy = value.coreLabelOverlapStrategy
        }

    /**
     * Returns the interior overlap strategy for the label.
     */
    public var featureInteriorOverlapStrategy: LabelOverlapStrategy
        get() = LabelOverlapStrategy.Factory.convertToPublic(coreLabelDefinition.featureInteriorOverlapStrategy)
        set(value) {
            coreLabelDefinition.featureInteriorOverlapStrategy = value.coreLabelOverlapStrategy
        }

    /**
     * Returns the overlap strategy for the label.
     */
    public var labelOverlapStrategy: LabelOverlapStrategy
        get() = LabelOverlapStrategy.Factory.convertToPublic(coreLabelDefinition.labelOverlapStrategy)
        set(value) {
            coreLabelDefinition.labelOverlapStrategy = value.coreLabelOverlapStrategy
        }

    /**
     * Returns which corners of polygon envelopes can be used to connect lines.
     */
    public var lineConnection: LabelLineConnection
        get() = LabelLineConnection.Factory.convertToPublic(coreLabelDefinition.lineConnection)
        set(value) {
            coreLabelDefinition.lineConnection = value.coreLabelLineConnection
        }

    /**
     * Returns the orientation of line labels.
     */
    public var lineOrientation: LabelLineOrientation
        get() = LabelLineOrientation.Factory.convertToPublic(coreLabelDefinition.lineOrientation)
        set(value) {
            coreLabelDefinition.lineOrientation = value.coreLabelLineOrientation
        }

    /**
     * Returns the maximum scale at which this LabelDefinition is active.
     */
    public var maxScale: Double?
        get() = if (coreLabelDefinition.maxScale lte 0.0 || coreLabelDefinition.maxScale.isNaN()) null else coreLabelDefinition.maxScale
        set(value) {
            // Null, negative and NaN all store 0.0, which the getter reports as null. For example,
            // -250.0 and null both store 0.0, while 5000.0 is stored unchanged.
            coreLabelDefinition.maxScale = if (value != null && (value < 0 || value.isNaN())) 0.0 else value ?: 0.0
        }

    /**
     * Returns the minimum scale at which this LabelDefinition is active.
     */
    public var minScale: Double?
        get() = if (coreLabelDefinition.minScale lte 0.0 || coreLabelDefinition.minScale.isNaN()) null else coreLabelDefinition.minScale
        set(value) {
            // Same mapping as maxScale: an unset, negative or NaN minimum scale is written to the
            // core as 0.0 and reads back as null.
            coreLabelDefinition.minScale = if (value != null && (value < 0 || value.isNaN())) 0.0 else value ?: 0.0
        }

    /**
     * Returns the strategy for polygons/lines with multiple parts.
     */
    public var multipartStrategy: LabelMultipartStrategy
        get() = LabelMultipartStrategy.Factory.convertToPublic(coreLabelDefinition.multipartStrategy)
        set(value) {
            coreLabelDefinition.multipartStrategy = value.coreLabelMultipartStrategy
        }

    /**
     * Returns the Label Definition name.
     */
    public var name: String
        get() = coreLabelDefinition.name
        set(value) {
            coreLabelDefinition.name = value
        }

    /**
     * Returns the distance that the label will be offset from the feature.
     */
    public var offsetDistance: Double
        get() = coreLabelDefinition.offsetDistance
        set(value) {
            coreLabelDefinition.offsetDistance = value
        }

    /**
     * Returns the overrun strategy for the label.
     */
    public var overrunStrategy: LabelOverrunStrategy
        get() = LabelOverrunStrategy.Factory.convertToPublic(coreLabelDefinition.overrunStrategy)
        set(value) {
            coreLabelDefinition.overrunStrategy = value.coreLabelOverrunStrategy
        }

    /**
     * Returns the purposed placement of the label.
     */
    public var placement: LabelingPlacement
        get() = LabelingPlacement.Factory.convertToPublic(coreLabelDefinition.placement)
        set(value) {
            coreLabelDefinition.placement = value.coreLabelingPlacement
        }

    /**
     * Returns the priority of the label.
     */
    public var priority: Double
        get() = coreLabelDefinition.priority
        set(value) {
            coreLabelDefinition.priority = value
        }

    /**
     * Returns the distance for removing the duplicate labels.
     */
    public var removeDuplicatesDistance: Double
        get() = coreLabelDefinition.removeDuplicatesDistance
        set(value) {
            coreLabelDefinition.removeDuplicatesDistance = value
        }

    /**
     * Returns the strategy for removing the duplicate labels.
     */
    public var removeDuplicatesStrategy: LabelRemoveDuplicatesStrategy
        get() = LabelRemoveDuplicatesStrategy.Factory.convertToPublic(coreLabelDefinition.removeDuplicatesStrategy)
        set(value) {
            coreLabelDefinition.removeDuplicatesStrategy = value.coreLabelRemoveDuplicatesStrategy
        }

    /**
     * Returns the distance between repeat labels.
     */
    public var repeatDistance: Double
        get() = coreLabelDefinition.repeatDistance
        set(value) {
            coreLabelDefinition.repeatDistance = value
        }

    /**
     * Returns the strategy which defines whether to repeat labels for each part of a long or
     * bent polygon feature.
     */
    public var repeatStrategy: LabelRepeatStrategy
        get() = LabelRepeatStrategy.Factory.convertToPublic(coreLabelDefinition.repeatStrategy)
        set(value) {
            coreLabelDefinition.repeatStrategy = value.coreLabelRepeatStrategy
        }

    /**
     * Returns the strategy for where the stack alignment is along the valid placement
     * positions.
     */
    public var stackAlignment: LabelStackAlignment
        get() = LabelStackAlignment.Factory.convertToPublic(coreLabelDefinition.stackAlignment)
        set(value) {
            coreLabelDefinition.stackAlignment = value.coreLabelStackAlignment
        }

    /**
     * Returns the strategy for where to break stacked labels(newline).
     */
    public var stackBreakPosition: LabelStackBreakPosition
        get() = LabelStackBreakPosition.Factory.convertToPublic(coreLabelDefinition.stackBreakPosition)
        set(value) {
            coreLabelDefinition.stackBreakPosition = value.coreLabelStackBreakPosition
        }

    /**
     * Returns the maximum length of a stack row.
     */
    public var stackRowLength: Double
        get() = coreLabelDefinition.stackRowLength
        set(value) {
            coreLabelDefinition.stackRowLength = value
        }

    /**
     * Returns the list of separators to use where labels are stacked.
     */
    private var _stackSeparators: MutableListImpl<LabelStackSeparator>? = null
    public val stackSeparators: List<LabelStackSeparator>
        get() {
            // The list is built once on first read and then reused, so every read returns the same
            // list object; with no setter, the list itself is the only handle on its contents.
            if (_stackSeparators == null) _stackSeparators = coreLabelDefinition.stackSeparators.convertToPublic()
            return _stackSeparators!!
        }

    /**
     * Returns whether and how labels are stacked if they are too long for one line.
     */
    public var stackStrategy: LabelStackStrategy
        get() = LabelStackStrategy.Factory.convertToPublic(coreLabelDefinition.stackStrategy)
        set(value) {
            coreLabelDefinition.stackStrategy = value.coreLabelStackStrategy
        }

    /**
     * Returns the text layout of the label.
     */
    public var textLayout: LabelTextLayout
        get() = LabelTextLayout.Factory.convertToPublic(coreLabelDefinition.textLayout)
        set(value) {
            coreLabelDefinition.textLayout = value.coreLabelTextLayout
        }

    /**
     * Returns the text orientation of the label.
     */
    public var textOrientation: LabelTextOrientation
        get() = LabelTextOrientation.Factory.convertToPublic(coreLabelDefinition.textOrientation)
        set(value) {
            coreLabelDefinition.textOrientation = value.coreLabelTextOrientation
        }

    /**
     * Returns the text symbol of the label.
     */
    private var _textSymbol: TextSymbol? = null
    public var textSymbol: TextSymbol?
        get() {
            // A null symbol is not cached, so while no symbol is set every read queries the core
            // again.
            if (_textSymbol == null) _textSymbol = TextSymbol.Factory.convertToPublic(coreLabelDefinition.textSymbol)
            return _textSymbol
        }
        set(value) {
            // Keeps the cached wrapper and the core symbol in step; assigning null clears both.
            _textSymbol = value
            coreLabelDefinition.textSymbol = value?.coreTextSymbol
        }

    /**
     * Returns unknown JSON.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            // The map is converted on first read and the same instance is returned for the life of
            // this definition.
            if (_unknownJson == null) _unknownJson =
                coreLabelDefinition.unknownJSON.convertToPublic()
            return _unknownJson!!
        }

    /**
     * Returns unsupported JSON.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            // The map is converted on first read and the same instance is returned for the life of
            // this definition.
            if (_unsupportedJson == null) _unsupportedJson =
                coreLabelDefinition.unsupportedJSON.convertToPublic()
            return _unsupportedJson!!
        }

    /**
     * Returns a Boolean indicating whether or not to use coded values when evaluating the label expression.
     */
    public var useCodedValues: Boolean
        get() = coreLabelDefinition.useCodedValues
        set(value) {
            coreLabelDefinition.useCodedValues = value
        }

    /**
     * Returns the where clause of the label definition.
     */
    public var whereClause: String
        get() = coreLabelDefinition.whereClause
        set(value) {
            coreLabelDefinition.whereClause = value
        }

    public companion object {
        /**
         * Returns a constructed label definition from a JSON representation of the definition.
         * Returns `null` if [json] is not valid.
         */
        public fun fromJsonOrNull(json: String): LabelDefinition? {
            // runCatching turns any exception from parsing or wrapping into null, so callers
            // cannot tell malformed JSON apart from other failures.
            return runCatching { Factory.convertToPublic(CoreLabelDefinition.fromJSON(json)) }.getOrNull()
        }
    }

    /**
     * Builds wrappers from core label definitions through the internal constructor; fromJsonOrNull
     * relies on it.
     */
    internal object Factory :
        WrappingFactory<CoreLabelDefinition, LabelDefinition>(::LabelDefinition)
}
