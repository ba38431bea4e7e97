/*
 * Mutable property reference to License.expirationDate, a RealmInstant read and written through
 * casts of untyped arguments.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExpirationDateAccessor: MutablePropertyReference1Impl(License::class, "expirationDate", "getExpirationDate()Lio/realm/kotlin/types/RealmInstant;") {
    override fun get(receiver: Any?): Any? = (receiver as License).expirationDate

    /**
     * The non-null cast rejects null, so an expiration date cannot be cleared through this
     * reference.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).expirationDate = value as RealmInstant
    }
}
