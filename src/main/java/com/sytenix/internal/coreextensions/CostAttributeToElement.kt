package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.CostAttribute
import com.sytenix.tasks.networkanalysis.coreElementForCostAttribute

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun CostAttribute.toElement(): CoreElement = this.coreElementForCostAttribute
