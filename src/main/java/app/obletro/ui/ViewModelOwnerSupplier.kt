/*
 * Supplies the two inputs that a lazily created ViewModel needs: the store that keeps it and the
 * creation extras given to its factory. Both come from one owner held in a Lazy. A store supplier
 * and an extras supplier can wrap the same Lazy, as variants 0 and 1 do inside
 * ObleTroMapFragment's createViewModelLazy, so the owner is resolved once and both results come
 * from it. The variant is checked again on every invoke, and apart from the Lazy nothing is
 * cached, so each call reads the owner's property anew.
 */
package app.obletro.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even variants supply the owner's store, odd ones its default creation extras.
class ViewModelOwnerSupplier(
    val ownerDelegate: Lazy<*>,
    val variant: Int
) : () -> Any? {
    /**
     * Every branch reads ownerDelegate.value, which runs the Lazy's initializer on the first read
     * only. Later calls, from this supplier or another one sharing the delegate, get the same
     * owner. A value that is not a ViewModelStoreOwner makes the cast throw, and no branch catches
     * the error.
     */
    override fun invoke(): Any? {
        when (variant) {
            // A caller that pairs variant 0 with variant 1 on one delegate gets a store and extras
            // belonging to the same owner.
            0 -> {
                // The ViewModel is kept in and looked up from this store, so returning the owner's
                // own store ties the ViewModel's life to that owner.
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            1 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
                // An owner that does not implement HasDefaultViewModelProviderFactory yields
                // CreationExtras.Empty instead of null. The caller therefore gets an extras
                // object for any ViewModelStoreOwner.
                val f = owner as? HasDefaultViewModelProviderFactory
                // These extras are what createViewModelLazy hands on, together with its own
                // factory, when it first builds the ViewModel.
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            // Variants 2, 4 and so on up to 28 repeat variant 0 exactly, so which of these even
            // numbers a caller passes does not change the result.
            2 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            // Variants 3, 5 and so on up to 27 repeat variant 1 exactly, including the fallback to
            // CreationExtras.Empty.
            3 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
                val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            4 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            5 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
                val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            6 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            7 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
                val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            8 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            9 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
                val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            10 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            11 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            12 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            13 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            14 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            15 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            16 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            17 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            18 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            19 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            20 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            21 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            22 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            23 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            24 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            25 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            26 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            27 -> {
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
            // 28 is the highest value that still yields a store.
            28 -> {
                return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                // else takes every value outside 0 to 28, negative ones included. For example, 30
                // or -2 yields creation extras rather than a store, even though both numbers are
                // even.
                var owner:
                        ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            val f = owner as? HasDefaultViewModelProviderFactory
                if (f != null) return f.defaultViewModelCreationExtras
                return CreationExtras.Empty
            }
        }
    }
}
