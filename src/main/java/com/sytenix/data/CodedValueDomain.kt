/*
 * A domain whose coded values come from the core domain it wraps; the same core object is also
 * passed to the Domain base class.
 */
package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.wrapping.WrappingFactory

public class CodedValueDomain internal constructor(
    internal val coreCodedValueDomain: CoreCodedValueDomain
) : Domain(coreCodedValueDomain) {
    public object Factory : WrappingFactory<CoreCodedValueDomain, CodedValueDomain>({ CodedValueDomain(it) })

    /**
     * Converted anew on every read, with nothing cached.
     */
    public val codedValues: List<CodedValue>
        get() = coreCodedValueDomain.codedValues.convertToPublic()
}
