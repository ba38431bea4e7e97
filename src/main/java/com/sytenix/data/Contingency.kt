/*
 * Wraps a core contingency. Its id and retired flag are read straight from the core object, while
 * its subtype and values are turned into public types on first read and then kept.
 */
package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingency
import com.sytenix.internal.wrapping.WrappingFactory

public class Contingency internal constructor(
    internal val coreContingency: CoreContingency
) {
    public object Factory : WrappingFactory<CoreContingency, Contingency>({ Contingency(it) })

    public val id: Int
        get() = coreContingency.contingencyId

    /**
     * Cached after the first read; the non-null assertion makes a null core subtype throw.
     */
    private var _subtype: FeatureSubtype? = null
    public val subtype: FeatureSubtype
        get() = _subtype ?: FeatureSubtype.Factory.convertToPublic(coreContingency.subtype)!!.also { _subtype = it }

    /**
     * Converted from the core dictionary once, and the same map is returned on later reads.
     */
    private var _values: MutableDictionaryImpl<String, ContingentValue>? = null
    public val values: Map<String, ContingentValue>
        get() = _values
            ?: coreContingency.values.convertToPublic<String, ContingentValue>()
                .also { _values = it }

    public val isRetired: Boolean
        get() = coreContingency.isRetired
}
