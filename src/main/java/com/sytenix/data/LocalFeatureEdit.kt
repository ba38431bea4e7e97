package com.sytenix.data

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLocalFeatureEdit
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A class that represents an edit of a feature in a geodatabase.
 */
public class LocalFeatureEdit internal constructor(
    internal val coreLocalFeatureEdit: CoreLocalFeatureEdit
) {

    private var _editDateTime: Instant? = null
    /**
     * The [Instant] of when the edit occurred.
     */
    public val editDateTime: Instant
        get() {
            // Converted once on first read and reused afterwards.
            if (_editDateTime == null) {
                _editDateTime = coreLocalFeatureEdit.editDateTime.instant
            }
            // If the conversion ever yields null, this throws NullPointerException.
            return _editDateTime!!
        }

    private var _feature: Feature? = null
    /**
     * The feature being changed.
     */
    public val feature: Feature
        get() {
            // Converted once; later reads return the same Feature instance.
            if (_feature == null) {
                _feature = Feature.Factory.convertToPublic(coreLocalFeatureEdit.feature)
            }
            return _feature!!
        }

    /**
     * The type of feature edit operation.
     */
    public val operation: EditOperation
        get() = EditOperation.Factory.convertToPublic(coreLocalFeatureEdit.operation)

    /**
     * Unlike editDateTime and feature, operation is not stored and is converted again on every
     * read.
     */
    internal object Factory : WrappingFactory<CoreLocalFeatureEdit, LocalFeatureEdit>({
        LocalFeatureEdit(it)
    })
}
