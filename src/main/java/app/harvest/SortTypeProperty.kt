package app.harvest

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessors use sortTypeBacking. A null or non-Int value passed to the setter throws.
 */
object SortTypeProperty : MutablePropertyReference1Impl(SelectedFilter::class.java, "sortTypeBacking", "getSortTypeBacking()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SelectedFilter).sortTypeBacking
    override fun set(receiver: Any?, value: Any?) { (receiver as SelectedFilter).sortTypeBacking = value as Int }
}
