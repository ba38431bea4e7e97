/*
 * Exposes License.seasonDueDate, a RealmInstant, as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SeasonDueDateProperty : MutablePropertyReference1Impl(
    License::class,
    "seasonDueDate",
    "getSeasonDueDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as License).seasonDueDate

    /**
     * Unlike the setter for HuntApplication.eventEndDate, this cast is non-null, so null throws
     * instead of clearing the date.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as License).seasonDueDate = value as RealmInstant
    }

}
