package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for StackTag.licenseTypeId, whose value is a RealmList.
 */
public object StackTagLicenseTypeIdProperty : MutablePropertyReference1Impl(StackTag::class, "licenseTypeId", "getLicenseTypeId()Lio/realm/kotlin/types/RealmList;") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as StackTag).licenseTypeId
    }

    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as StackTag).licenseTypeId = uncheckedCast(`value` as RealmList<*>)
    }

    // The list's element type is erased at runtime, so it is taken from the property
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(list: RealmList<*>): T = list as T
}
