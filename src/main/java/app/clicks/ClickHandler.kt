package app.clicks

import android.view.View
import app.draronex.HardCardPageFragment
import com.talderix.gooutdoors.MainActivity

/**
 * Click listener of the hard card page's button: leaves the page. kind is the caller's slot.
 */
class ClickHandler(val kind: Int, val fragment: HardCardPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).goBack()
    }
}
