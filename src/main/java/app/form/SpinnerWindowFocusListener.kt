/*
 * Hides the keyboard for the spinner on every window focus change, whether focus is gained or
 * lost.
 */
package app.form

import android.view.ViewTreeObserver
import com.talderix.gooutdoors.views.MultiSelectSpinner

class SpinnerWindowFocusListener(
    private val adapter: FormAdapter,
    private val spinner: MultiSelectSpinner,
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        FormAdapter.hideKeyboard(spinner)
    }
}
