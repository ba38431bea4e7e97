package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.jni.CoreLabelExpression
import com.sytenix.internal.jni.CoreLabelExpressionType
import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [LabelExpression] objects from [CoreLabelExpression] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class LabelExpressionFactory : ArcGISFactory<CoreLabelExpression, LabelExpression>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreLabelExpression?): LabelExpression? {
        var labelExpression: LabelExpression? = null
        coreObject?.let {
            labelExpression = when (it.objectType) {
                CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression.Factory.convertToPublic(it as CoreArcadeLabelExpression)!!
                CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression.Factory.convertToPublic(it as CoreSimpleLabelExpression)!!
                CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression.Factory.convertToPublic(it as CoreWebmapLabelExpression)!!
                else -> null
            }
        }
        return labelExpression
    }
}
