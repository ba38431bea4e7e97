/*
 * On invoke, function 0 returns the config from getConfigFromOnline; any other value returns the
 * fragment's activity cast to MainActivity.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import kotlin.jvm.functions.Function0

class ValueSupplier(private val fragment: OnboardingFragment, private val function: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (function) {
            0 -> fragment.dataManager.getConfigFromOnline().config
            else -> fragment.activity as MainActivity
        }
    }

}
