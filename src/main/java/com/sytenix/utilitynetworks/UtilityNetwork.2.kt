package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps the native utility network in a generic CoreElement for calls that take element values.
 */
internal val UtilityNetwork.coreElementForUtilityNetwork: CoreElement
    get() = CoreElement.fromUtilityNetwork(coreUtilityNetwork)
