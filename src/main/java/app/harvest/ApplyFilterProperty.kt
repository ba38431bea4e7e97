package app.harvest

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Both accessors use applyFilterToBacking. The setter checks only that the value is a RealmList;
 * element types are unchecked.
 */
object ApplyFilterProperty : MutablePropertyReference1Impl(SelectedFilter::class.java, "applyFilterToBacking", "getApplyFilterToBacking()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SelectedFilter).applyFilterToBacking
    override fun set(receiver: Any?, value: Any?) { (receiver as SelectedFilter).applyFilterToBacking = value as RealmList<Int> }
}
