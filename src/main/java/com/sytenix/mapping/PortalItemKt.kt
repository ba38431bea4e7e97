package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * The core element associated with this portal item.
 */
val PortalItem.coreElementForPortalItem: CoreElement
    get() =  CoreElement.fromPortalItem(corePortalItem)
