/*
 * Singleton one-argument function that maps a CoreElement to a public CodedValueDescription,
 * letting a single shared instance serve as the conversion callback.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValueDescription
import com.sytenix.internal.jni.CoreElement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToCodedValueDescription : Lambda<com.sytenix.data.CodedValueDescription?>(1),
    Function1<CoreElement, com.sytenix.data.CodedValueDescription?> {
    override fun invoke(element: CoreElement): com.sytenix.data.CodedValueDescription? {
        // Returns the factory's result directly, so null passes through to the caller.
        return CodedValueDescription.Factory.convertToPublic(element.valueAsCodedValueDescription)
    }
}
