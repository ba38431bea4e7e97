package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.internal.jni.CoreDisplayFilterType
import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Factory for creating [DisplayFilter] objects from [CoreDisplayFilter] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class DisplayFilterFactory : WrapperCachingFactory<CoreDisplayFilter, DisplayFilter>(DisplayFilterImplConstructorRef) {
    /**
     * A null input gives null; a core type without a branch below is wrapped as DisplayFilterImpl.
     */
    override fun convertToPublic(coreObject: CoreDisplayFilter?): DisplayFilter? {
        var displayFilter: DisplayFilter? = null
        coreObject?.let {
            displayFilter = when (it.objectType) {
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER -> ScaleRangeDisplayFilter.Factory.convertToPublic(it as CoreScaleRangeDisplayFilter)!!
                else -> super.convertToPublic(it)
            }
        }
        return displayFilter
    }
}
