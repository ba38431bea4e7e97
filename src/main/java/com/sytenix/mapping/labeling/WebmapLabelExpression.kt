package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a [WebmapLabelExpression] extracted from a web map JSON into a feature layer or map
 * service layer labeling info.
 */
public class WebmapLabelExpression internal constructor(
    internal val coreWebmapLabelExpression: CoreWebmapLabelExpression
) : LabelExpression(coreWebmapLabelExpression) {

    /**
     * Creates a [WebmapLabelExpression] with the given [webmapExpression].
     */
    public constructor(webmapExpression: String = "") : this(
        coreWebmapLabelExpression = CoreWebmapLabelExpression(webmapExpression)
    )

    /**
     * The core clone is typed as its base class, so it is cast back to CoreWebmapLabelExpression.
     * The !! throws NullPointerException if the factory returns no wrapper.
     */
    public override fun clone(): WebmapLabelExpression =
        Factory.convertToPublic(
            coreWebmapLabelExpression.clone() as CoreWebmapLabelExpression
        )!!

    public object Factory :
        WrappingFactory<CoreWebmapLabelExpression, WebmapLabelExpression>(::WebmapLabelExpression)
}
