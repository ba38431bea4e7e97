/*
 * Property reference for License.orderDate, a Realm timestamp read and written through untyped get
 * and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseOrderDateProperty : MutablePropertyReference1Impl(
    License::class,
    "orderDate",
    "getOrderDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).orderDate
    }

    /**
     * Null or a non-RealmInstant value fails the cast, so this setter cannot clear the order date.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).orderDate = value as RealmInstant
    }
}
