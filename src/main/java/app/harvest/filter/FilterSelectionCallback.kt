package app.harvest.filter

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.TagSortOption
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import app.license.LicenseListFragment

/**
 * Instance of [Function2]. Action 0 stores the sort option chosen in the filter screen and is
 * invoked with ( [List], [String] ); any other action is invoked with ( [DialogInterface], [Int] )
 * and opens the Play Store.
 */
class FilterSelectionCallback(
    private val fragment: Fragment,
    private val action: Int,
) : Function2<Any?, Any?, Unit>   {
    /**
     * The casts throw ClassCastException if the arguments do not match the action.
     */
    override fun invoke(action0: Any?, action1: Any?): Unit {
        when (action) {
            0 -> {
                val text = action0 as List<*>
                val sortFilterDescId = action1 as String
                val currentfragment = this.fragment as HarvestFilterBottomSheetDialog
                currentfragment.viewModel.selectedFilter  = SelectedFilter().apply {
                    // valueOf throws IllegalArgumentException for an unknown name, and sortType
                    // stores the ordinal, so reordering TagSortOption changes the id a name maps
                    // to.
                    sortType = TagSortOption
                        .valueOf(
                            sortFilterDescId
                        )
                }
            }
            else -> {
                val builder = action0 as DialogInterface
                val which = action1 as Int
                // Only works when the fragment is a LicenseListFragment.
                val fragment = this.fragment as LicenseListFragment
                with(fragment.activity as MainActivity) {
                    openPlayStore()
                }
            }
        }
    }
}
