/*
 * Singleton one-argument function that turns a CoreElement into a public Analysis, so it can be
 * passed wherever a Function1 mapper is expected.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.analysis.Analysis
import com.sytenix.internal.jni.CoreElement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToAnalysis : Lambda<com.sytenix.analysis.Analysis?>(1),
    Function1<CoreElement, com.sytenix.analysis.Analysis?> {
    override fun invoke(element: CoreElement): com.sytenix.analysis.Analysis? {
        // Hands the element's analysis value straight to the factory and returns its result, which
        // may be null.
        return Analysis.Factory.convertToPublic(element.valueAsAnalysis)
    }
}
