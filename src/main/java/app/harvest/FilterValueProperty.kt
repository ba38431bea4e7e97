/*
 * Reflective property reference that reads and writes SelectedFilter.filterValue through untyped
 * accessors.
 */
package app.harvest

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FilterValueProperty : MutablePropertyReference1Impl(SelectedFilter::class.java, "filterValue", "getFilterValue()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SelectedFilter).filterValue
    /**
     * The String cast throws on a null or non-String value, just as the receiver cast throws for
     * anything but a SelectedFilter.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as SelectedFilter).filterValue = value as String }
}
