/*
 * Mutable property reference over License.seasonStartDate, a RealmInstant.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SeasonStartDateProperty : MutablePropertyReference1Impl(
    License::class,
    "seasonStartDate",
    "getSeasonStartDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as License).seasonStartDate

    /**
     * Null is rejected by the non-null cast, and a java.util.Date or an epoch number also fails
     * because no conversion happens.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as License).seasonStartDate = value as RealmInstant
    }

}
