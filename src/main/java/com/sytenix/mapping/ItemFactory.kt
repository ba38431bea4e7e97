package com.sytenix.mapping

import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.jni.CoreItemType
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [Item] objects from [CoreItem] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class ItemFactory : ArcGISFactory<CoreItem, Item>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreItem?): Item? {
        var item: Item? = null
        coreObject?.let {
            item = when (it.objectType) {
                CoreItemType.LOCALITEM -> LocalItem.Factory.convertToPublic(it as CoreLocalItem)!!
                CoreItemType.PORTALITEM -> PortalItem.Factory.convertToPublic(it as CorePortalItem)!!
                else -> null
            }
        }
        return item
    }
}
