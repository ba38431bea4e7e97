/*
 * Acts as a no-argument supplier that, depending on the kind code, returns the fragment itself or
 * its hosting activity's ViewModel store, default creation extras or default ViewModel provider
 * factory.
 */
package app.obletro.ui

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(val fragment: Fragment, val kind: Int) : () -> Any?  {
    /**
     * Kinds 0 to 2 and 9 to 27 return the fragment, and 4 and 7 return the extras. Any kind
     * outside 0 to 28, including negatives, falls to else and also returns the extras.
     */
    override fun invoke(): Any? {
        return when(kind) {
            0 -> fragment
            1 -> fragment
            2 -> fragment
            // Kinds 3, 6 and 28 give the activity's store. requireActivity throws
            // IllegalStateException when the fragment is not attached.
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            9 -> fragment
            10 -> fragment
            11 -> fragment
            12 -> fragment
            13 -> fragment
            14 -> fragment
            15 -> fragment
            16 -> fragment
            17 -> fragment
            18 -> fragment
            19 -> fragment
            20 -> fragment
            21 -> fragment
            22 -> fragment
            23 -> fragment
            24 -> fragment
            25 -> fragment
            26 -> fragment
            27 -> fragment
            28 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
