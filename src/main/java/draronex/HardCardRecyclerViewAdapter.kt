/*
 * Lists the individual licenses of one card. HardCardPageAdapter creates this adapter for each
 * license page it binds. Each row shows the license description, its start date and its end date,
 * both as yyyy-MM-dd. The end date is turned red when the before helper reports it earlier than
 * the current instant. Rows are read straight from the RealmList by position, so the count and
 * contents follow that list.
 */
package draronex

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.HardCardLicense
import com.talderix.gooutdoors.services.before
import com.talderix.gooutdoors.services.toDate
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DateFormatPatterns
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList

class HardCardRecyclerViewAdapter(
    val licenses: RealmList<HardCardLicense>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SummaryBinding>(
            inflater,
            R.layout.hard_hard_recycler_view_item,
            parent,
            false
        )

        return HardCardLicenseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return licenses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as HardCardLicenseViewHolder
        // The position is assumed to be valid for the list, since the count comes from
        // licenses.size.
        val license = licenses[position]
        with(vh.binding) {
            subtitleView.text = license.description

            DateFormatPatterns.datePatterns // reading it makes sure DateFormatPatterns is initialized
            val formattedDate = AppUtils.formatDate(license.startDate.toDate(), "yyyy-MM-dd")
            footerView.text = formattedDate
            // Only the red color is set here, when the end date compares as before
            // RealmInstant.now().
            if (before(license.endDate, RealmInstant.now())) {
                titleView.setTextColor(Color.RED)
            }
            titleView.text =
                AppUtils.formatDate(license.endDate.toDate(), "yyyy-MM-dd")
        }
    }
}
