/*
 * Supplies lazy values for KeyDateListFragment. Kind 0 reports network availability from
 * MainActivity. Any other kind wraps assistedFactory and that availability in an
 * AssistedViewModelFactory, reading mainModel and so running kind 0 first.
 */
package keydate

import com.talderix.gooutdoors.MainActivity
import factories.AssistedViewModelFactory

class ViewModelProviderFactory(
    private val owner: KeyDateListFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = owner.activity
                val main = activity as MainActivity
                return main.isNetworkAvailable()
            }

            else -> {
                val factory = owner.assistedFactory
                val boolValue = owner.mainModel as Boolean
                return AssistedViewModelFactory(factory, boolValue, 1)
            }
        }
    }
}
