/*
 * Handles taps on the solar-lunar page by index: it hides or shows the footer through the view
 * model, opens the date picker, or builds the change-location dialog. The dialog holds an EditText
 * for a zip or "City, State". When the config allows the tools location permission and the
 * activity confirms it is granted, the dialog also offers the device's current location, which is
 * reverse geocoded in the fragment's lifecycle scope.
 */
package app.location

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.config.DialogButtonListener
import app.form.DialogClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager

class SolarLunarClickListener(
    private val owner: SolarLunarPageFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val owner = owner
        when (index) {
            0 -> {
                // setValue must run on the main thread, which is where click callbacks arrive.
                owner.viewModel.footerVisible.setValue(false)
            }
            1 -> {
                val app = MainApplication.instance
                // Logs only when logging is on and DataManager reports that data logging is
                // enabled.
                if (MainApplication.isLoggingEnabled() && DataManager(app.appContext()).shouldLogData()) Log.i(
                    "SolarLunarPageFragment",
                    "Open Location Picker"
                )
                // The dialog and field use owner.activity, so the fragment must be attached when
                // tapped.
                val input = EditText(owner.activity)
                val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not dp.
                lp.setMargins(5, 0, 5, 0)
                input.layoutParams = lp
                input.hint = "ex : '12345' or 'City, State'"
                input.setTextColor(ColorStateList.valueOf(android.graphics.Color.BLACK))

// Create the dialog builder
                val builder =
                    AlertDialog.Builder(owner.activity, 2131952893)
                builder.setTitle("Change Location")
                builder.setMessage("Please enter a zip or City, State")
                builder.setView(input) // Add the EditText to the dialog
                // Both conditions must hold. Otherwise the dialog gets only Submit as its positive
                // button, plus Cancel.
                if (owner.config.generalSettings?.usesToolsLocationPermission == true && owner.mainActivity.checkLocationPermission()) {

// Set up the buttons
                    builder.setPositiveButton(
                        "Use Current Location",
                        DialogClickListener({
                            // If no current location comes back, nothing happens and the page
                            // keeps its location.
                            owner.lifecycleScope.launch {
                                owner.mainActivity.getCurrentLocation(true, false)
                                    ?.let { owner.solarLunarUpdateCoroutine(it) }
                            }
                        }, 5)
                    )
                    // Index 0 and index 1 behave the same in LocationDialogClickListener, so
                    // Submit works alike in both layouts.
                    builder.setNeutralButton(
                        "Submit Location",
                        LocationDialogClickListener(input, owner, 0)
                    )
                } else {
                    builder.setPositiveButton(
                        "Submit Location",
                        LocationDialogClickListener(input, owner, 1)
                    )
                }
                builder.setNegativeButton("Cancel", DialogButtonListener(21))

// Show the dialog
                builder.show()
            }
            // Indexes 2 and 3 both open the date picker.
            2 -> {
                owner.showDatePicker()
            }
            3 -> {
                owner.showDatePicker()
            }
            else -> {
                // Every index not matched above, from 4 upward, shows the footer again.
                owner.viewModel.footerVisible.setValue(true)
            }
        }
    }
}
