/*
 * Supplies by index either a view model factory built from the fragment's services or the hosting
 * MainActivity. The cast throws if the fragment is not attached to a MainActivity.
 */
package app.location

import app.jalvanor.ViewModelFactory
import com.talderix.gooutdoors.MainActivity

class SolarLunarSupplier(
    private val owner: SolarLunarPageFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> ViewModelFactory(owner.assistedFactory, owner, owner.solarLunarService, owner.geocoder, 1)
            else -> owner.activity as MainActivity
        }
    }
}
