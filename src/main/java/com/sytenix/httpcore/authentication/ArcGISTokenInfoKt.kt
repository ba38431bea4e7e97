@file:JvmName("ArcGISTokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for [ArcGISTokenInfo] to get its core element.
 */
internal val ArcGISTokenInfo.coreElementForArcGISTokenInfo: CoreElement
    get() = CoreElement.fromArcGISTokenInfo(this.coreArcGISTokenInfo)
