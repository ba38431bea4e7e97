package com.sytenix.data

import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain that inherits from another feature table.
 *
 * @see Domain
 */
public class InheritedDomain internal constructor(
    internal val coreInheritedDomain: CoreInheritedDomain
) : Domain(coreInheritedDomain) {
    /**
     * Factory to manage the conversion of objects to and from CoreInheritedDomain
     */
    internal object Factory : WrappingFactory<CoreInheritedDomain, InheritedDomain>({ InheritedDomain(it) })
}
