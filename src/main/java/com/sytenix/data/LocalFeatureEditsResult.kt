/*
 * Exposes a core collection of local feature edits as an Iterable of public LocalFeatureEdit
 * objects, converting items through the internal convertToPublic helper.
 */
package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLocalFeatureEditsResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An enumerable object containing a list of local feature edits.
 *
 * @see LocalFeatureEdit
 */
public class LocalFeatureEditsResult internal constructor(
    internal val coreLocalFeatureEditsResult: CoreLocalFeatureEditsResult
) : Iterable<LocalFeatureEdit> {

    /**
     * Each call delegates to the core result's iterator and adapts it with convertToPublic.
     */
    override fun iterator(): Iterator<LocalFeatureEdit> =
        coreLocalFeatureEditsResult.iterator().convertToPublic()

    /**
     * Builds the public wrapper by passing the core result straight to the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreLocalFeatureEditsResult, LocalFeatureEditsResult>({
        LocalFeatureEditsResult(it)
    })
}
