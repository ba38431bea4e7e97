package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.jni.CoreLabelingInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.TextSymbol

/**
 * Represents labeling settings used to render labels.
 *
 * ## Expressions
 * The label expressions are written using Arcade. In most cases the simplest expression is the
 * name of the field that contains the label, for example `$feature.ANIMAL_NAME`. Feature
 * attributes are accessed using `$feature.attribute`.
 *
 * The appearance of the label text is controlled by the [TextSymbol] in the [symbol] property.
 *
 * ## Use Coded Values
 * Attribute based labels may contain coded values. To display the descriptions of the coded
 * values instead, use [useCodedValues].
 */
public class LabelingInfo internal constructor(
    internal val coreLabelingInfo: CoreLabelingInfo
) {
    /**
     * The label expression determines the attribute field or Arcade expression used to display labels
     * for map or feature layers.
     */
    public val labelExpression: String
        get() = coreLabelingInfo.labelExpression

    /**
     * The label placement control and angle specified for the label text on the map.
     */
    public val labelPlacement: LabelingPlacement
        get() = LabelingPlacement.Factory.convertToPublic(coreLabelingInfo.labelPlacement)

    /**
     * The maximum scale at which labels are shown. `max scale` should be less than `min scale`.
     * A value of 0 or less, or NaN, gives null and does not filter the labels based on scale.
     */
    public val maxScale: Double?
        get() = if (coreLabelingInfo.maxScale.lte(0.0) || coreLabelingInfo.maxScale.isNaN()) null
        else coreLabelingInfo.maxScale

    /**
     * The minimum scale at which labels are shown. `min scale` should be greater than `max scale`.
     * A value of 0 or less, or NaN, gives null and does not filter the labels based on scale.
     */
    public val minScale: Double?
        get() = if (coreLabelingInfo.minScale.lte(0.0) || coreLabelingInfo.minScale.isNaN()) null
        else coreLabelingInfo.minScale

    /**
     * Caches the symbol wrapper. Once a non-null wrapper is stored, later reads return that same
     * TextSymbol instance instead of wrapping the core symbol again.
     */
    private var _symbol: TextSymbol? = null

    /**
     * The [TextSymbol] that controls the appearance of the label text on the map.
     */
    public val symbol: TextSymbol?
        get() {
            // A null result is never cached. While the core symbol is null, each read retries the
            // conversion and symbol stays null.
            if (_symbol == null) {
                _symbol = TextSymbol.Factory.convertToPublic(coreLabelingInfo.symbol)
            }
            return _symbol
        }

    /**
     * If true, replace coded values in the label expression with descriptions.
     */
    public val useCodedValues: Boolean
        get() = coreLabelingInfo.useCodedValues

    /**
     * Specifies the expression to be used by the labeling engine to select a subset of the
     * available features for the labeling.
     */
    public val where: String
        get() = coreLabelingInfo.where

    /**
     * Wraps CoreLabelingInfo objects in LabelingInfo. The constructor is internal, so code outside
     * this module gets instances only through this factory.
     */
    public object Factory :
        WrappingFactory<CoreLabelingInfo, LabelingInfo>(::LabelingInfo)
}
