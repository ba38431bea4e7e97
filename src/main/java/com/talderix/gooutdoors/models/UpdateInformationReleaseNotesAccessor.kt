/*
 * Mutable property reference for UpdateInformation.releaseNotes, where a receiver of another type,
 * or a null or non-String value on set, makes the cast throw.
 */
package com.talderix.gooutdoors.models

object UpdateInformationReleaseNotesAccessor : kotlin.jvm.internal.MutablePropertyReference1Impl(UpdateInformation::class.java, "releaseNotes", "getReleaseNotes()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UpdateInformation).releaseNotes
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateInformation).releaseNotes = value as String
    }
}
