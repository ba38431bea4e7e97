/*
 * Property reference to License.expirationDate2, built from class, name and JVM getter signature;
 * set casts to non-null RealmInstant, so null or other types throw.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ExpirationDate2Reference : MutablePropertyReference1Impl(
    License::class,
    "expirationDate2",
    "getExpirationDate2()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as License).expirationDate2

    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).expirationDate2 = value as RealmInstant
    }
}
