package app.pages2

import android.widget.Toast
import com.talderix.gooutdoors.MainApplication

/**
 * Shows short informational toasts on the application context.
 */
object ToastUtility {
    fun showInformation(message: String) {
        Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_SHORT).show()
    }
}
