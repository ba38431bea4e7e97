/*
 * Returns, per case index, a value taken from the fragment or its host activity: the activity's
 * default ViewModel provider factory, its ViewModelStore, its default creation extras, or the
 * fragment itself.
 */
package app.license

import androidx.fragment.app.Fragment

internal class ActivityViewModelAccessor(private val fragment: Fragment, private val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    // Indexes 0, 4, 12, 15 and 18 give the factory; 2, 10, 13 and 16 give the store; 3, 11, 14 and
    // 17 give the extras; every other index gives the fragment. requireActivity throws
    // IllegalStateException when the fragment is not attached.
    when (caseIndex) {
      0 -> return fragment.requireActivity().defaultViewModelProviderFactory
      1 -> return fragment
      2 -> return fragment.requireActivity().viewModelStore
      3 -> return fragment.requireActivity().defaultViewModelCreationExtras
      4 -> return fragment.requireActivity().defaultViewModelProviderFactory
      5 -> return fragment
      6 -> return fragment
      7 -> return fragment
      8 -> return fragment
      9 -> return fragment
      10 -> return fragment.requireActivity().viewModelStore
      11 -> return fragment.requireActivity().defaultViewModelCreationExtras
      12 -> return fragment.requireActivity().defaultViewModelProviderFactory
      13 -> return fragment.requireActivity().viewModelStore
      14 -> return fragment.requireActivity().defaultViewModelCreationExtras
      15 -> return fragment.requireActivity().defaultViewModelProviderFactory
      16 -> return fragment.requireActivity().viewModelStore
      17 -> return fragment.requireActivity().defaultViewModelCreationExtras
      18 -> return fragment.requireActivity().defaultViewModelProviderFactory
      19 -> return fragment
      20 -> return fragment
      else -> return fragment
    }
  }
}
