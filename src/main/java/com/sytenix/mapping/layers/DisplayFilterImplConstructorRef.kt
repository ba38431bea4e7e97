/*
 * Exposes the DisplayFilterImpl constructor as a two-argument function object, so code that takes
 * a Function2 can build a wrapper from a core filter and an enabled flag.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.mapping.layers.DisplayFilter.DisplayFilterImpl

/**
 * Creates a [DisplayFilterImpl] wrapping the given [CoreDisplayFilter].
 */
internal object DisplayFilterImplConstructorRef : Function2<CoreDisplayFilter, Boolean, DisplayFilterImpl> {
    override fun invoke(coreDisplayFilter: CoreDisplayFilter, enabled: Boolean): DisplayFilterImpl =
        DisplayFilterImpl(coreDisplayFilter, enabled)
}
