/*
 * Accesses a FormQuestion's imageLinkText; reads may yield null, but writes require a non-null
 * string.
 */
package com.talderix.gooutdoors.models

object FormQuestionImageLinkTextAccessor {
    fun get(obj: FormQuestion): String? {
        return obj.imageLinkText
    }
    fun set(obj: FormQuestion, value: String) {
        obj.imageLinkText = value
    }
}
