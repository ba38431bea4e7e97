/*
 * Selects the tab bound to a given TextView in a LicenseTabView when the attached view is clicked.
 */
package app.listeners

import android.view.View
import android.widget.TextView
import com.talderix.gooutdoors.views.LicenseTabView

class LicenseTabClickListener(
    private val licenseView: LicenseTabView,
    private val textView: TextView,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        licenseView.selectTab(textView)
    }
}
