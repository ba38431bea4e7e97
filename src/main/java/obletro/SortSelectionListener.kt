package obletro

import android.view.View
import android.widget.AdapterView
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity

/**
 * Shows the bird list the spinner names: 0 Recently Spotted, 1 Alphabetical, 2 Taxonomical (the
 * taxonomy groups in the second list), 3 Site Specialties, 4 My Trail Checklist.
 */
class SortSelectionListener(private val kind: Int, private val activity: BirdTrialInfoActivity) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val binding = activity.binding
        binding.firstList.visibility = if (position == 2) View.GONE else View.VISIBLE
        binding.secondList.visibility = if (position == 2) View.VISIBLE else View.GONE
        val rows = when (position) {
            0 -> activity.commonBirds
            1 -> activity.birdItems.sortedBy { it.comName.lowercase() }
            3 -> activity.matchingBirds
            4 -> activity.siteItems
            else -> return
        }
        // Every row of the checklist is on it, so its rows all show checked.
        BirdTrialInfoActivity.dataLoaded = position == 4
        activity.adapterBirds.clear()
        activity.adapterBirds.addAll(rows)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
