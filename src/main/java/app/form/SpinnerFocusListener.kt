/*
 * Opens a multi-select spinner as soon as it gains focus. It also shows error dialog 3 when the
 * spinner's adapter holds exactly one item.
 */
package app.form

import android.view.View
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.views.MultiSelectSpinner

class SpinnerFocusListener(
    private val spinner: MultiSelectSpinner,
    private val adapter: FormAdapter,
    private val binding: VehicleFormBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does nothing.
        if(!hasFocus) return

        spinner.performClick()
        if ((spinner.adapter.count == 1)) {
            val context = binding.root.context
            FormAdapter.createErrorDialog(context, 3).show()
        }
    }
}
