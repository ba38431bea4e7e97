/*
 * Exposes FormQuestion's nullable linkURL as a mutable property reference, read and written
 * through untyped receivers.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for FormQuestion
//

//
// Property 'linkURL'
//
public object FormQuestionLinkUrlProperty : MutablePropertyReference1Impl(
    FormQuestion::class.java, "linkURL", "getLinkURL()Ljava/lang/String;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as FormQuestion).linkURL

    /**
     * Null clears the link; any value that is not a String throws ClassCastException.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).linkURL = value as String?
    }
}
