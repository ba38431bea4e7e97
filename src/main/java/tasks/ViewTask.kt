package tasks

import androidx.fragment.app.Fragment
import com.talderix.gooutdoors.MainActivity

/**
 * Posted to a view so a message of the screen is shown once the current pass is over; kind is the
 * caller's slot. Nothing is shown once the fragment has left its activity.
 */
class ViewTask(val kind: Int, val fragment: Fragment, val message: String) : Runnable {
    override fun run() {
        (fragment.activity as? MainActivity)?.showAlert(message)
    }
}
