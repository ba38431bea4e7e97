package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/*
* Supplies, for a lazily resolved owner, its view model store (even kinds up to 28)
* or its default creation extras (all other kinds).
* */
class ViewModelLambda(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            // Only even kinds from 0 to 28 get the store; every other value, including negatives,
            // gets creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> {
                val factoryOwner = owner.value as? HasDefaultViewModelProviderFactory
                // Owners without a default factory get empty extras.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
}
