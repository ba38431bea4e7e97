package producers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the view model factory of a fragment's view models: the fragment's default factory.
 * kind is the caller's slot and does not change the result.
 */
class FactoryProducer(val kind: Int, val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
