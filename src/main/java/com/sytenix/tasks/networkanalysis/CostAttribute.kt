package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCostAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information about a cost attribute available for use. A cost attribute can be
 * accumulated on a route or used directly to perform the analysis.
 *
 * **See also**
 * - [ClosestFacilityTaskInfo.costAttributes]
 */
public class CostAttribute(internal val coreCostAttribute: CoreCostAttribute) {
    /**
     * Filled on the first read, so repeated reads return the same map without converting the core
     * dictionary again.
     */
    private var _parameterValues: MutableDictionaryImpl<String, Any>? = null
    public val parameterValues: Map<String, Any>
        get() = _parameterValues
            ?: coreCostAttribute.getParameterValues().convertToPublic<String, Any>().also {
                _parameterValues = it
            }

    /**
     * Converted from the core value on every read rather than cached.
     */
    public val unit: AttributeUnit
        get() = AttributeUnit.Factory.convertToPublic(coreCostAttribute.getUnit())


    public object Factory : WrappingFactory<CoreCostAttribute, CostAttribute>(::CostAttribute)

}
