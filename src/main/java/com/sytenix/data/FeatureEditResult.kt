package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of an edit operation on a feature. Contains the results of
 * feature edits (if any) on attachments.
 */
public class FeatureEditResult internal constructor(
    internal val coreFeatureEditResult: CoreFeatureEditResult
) : EditResult(coreFeatureEditResult) {

    /**
     * Results of any attachment edits.
     */
    public val attachmentResults: List<EditResult> get() = coreFeatureEditResult.attachmentResults.convertToPublic()

    /**
     * The Factory for [FeatureEditResult].
     */
    internal object Factory : WrappingFactory<CoreFeatureEditResult, FeatureEditResult>(
        ::FeatureEditResult
    )
}
