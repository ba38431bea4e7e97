/*
 * Wraps a core dynamic entity info and exposes the entity it holds as a public DynamicEntity. The
 * wrapper is created on first access and cached.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityInfo
import com.sytenix.internal.wrapping.WrappingFactory

class DynamicEntityInfo internal constructor(
    internal val coreDynamicEntityInfo: CoreDynamicEntityInfo) {

    /**
     * The dynamic entity.
     *
     * @see [DynamicEntity]
     */
    val dynamicEntity: DynamicEntity
        get() {
            // The !! throws NullPointerException if the conversion returns null. Otherwise the
            // wrapper is cached, so repeated reads return one instance.
            return _dynamicEntity ?: DynamicEntity.Factory.convertToPublic(
                coreDynamicEntityInfo.dynamicEntity
            )!!.also { _dynamicEntity = it }
        }
    private var _dynamicEntity: DynamicEntity? = null

    internal object Factory:
        WrappingFactory<CoreDynamicEntityInfo, DynamicEntityInfo>(
        ::DynamicEntityInfo
    )
}
