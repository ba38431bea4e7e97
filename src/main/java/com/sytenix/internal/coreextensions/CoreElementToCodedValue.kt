/*
 * Singleton Function1 that converts a CoreElement into a public CodedValue, so one shared instance
 * can serve as the mapper.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValue
import com.sytenix.internal.jni.CoreElement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToCodedValue : Lambda<com.sytenix.data.CodedValue?>(1),
    Function1<CoreElement, com.sytenix.data.CodedValue?> {
    override fun invoke(element: CoreElement): com.sytenix.data.CodedValue? {
        // Reads the element's coded value and returns the factory's nullable result unaltered.
        return CodedValue.Factory.convertToPublic(element.valueAsCodedValue)
    }
}
