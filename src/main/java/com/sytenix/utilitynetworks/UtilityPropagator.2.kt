package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Builds a new CoreElement from the core propagator on every read; the result is not stored.
 */
internal val UtilityPropagator.coreElementForUtilityPropagator: CoreElement
    get() = CoreElement.fromUtilityPropagator(coreUtilityPropagator)
