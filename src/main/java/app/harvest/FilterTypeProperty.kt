package app.harvest

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessors use filterTypeBacking. The setter unboxes to Int, so null or non-Int values throw.
 */
object FilterTypeProperty : MutablePropertyReference1Impl(SelectedFilter::class.java, "filterTypeBacking", "getFilterTypeBacking()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SelectedFilter).filterTypeBacking
    override fun set(receiver: Any?, value: Any?) { (receiver as SelectedFilter).filterTypeBacking = value as Int }
}
