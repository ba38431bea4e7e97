/*
 * Handles a press of a Submit button on the change-location dialog. A non-empty entry is geocoded
 * by name off the main thread and, if a match is found, becomes the page's location. The dialog is
 * dismissed either way.
 */
package app.location

import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationDialogClickListener(
    private val input: EditText,
    private val owner: SolarLunarPageFragment,
    private val index: Int,
) : DialogInterface.OnClickListener {
    /**
     * Both branches run the same steps. Index 0 comes from the neutral button and index 1 from the
     * positive button.
     */
    override fun onClick(p0: DialogInterface, p1: Int) = when (index) {
        0 -> {
            // Empty input skips geocoding but still falls through to dismiss.
            if (input.length() > 0) {
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    val viewModel = owner.viewModel
                    // The text is read on Main before switching to IO, because the view must not
                    // be touched off the main thread.
                    val name = input.text.toString()
                    // Geocoding runs on IO. A null result leaves the location unchanged.
                    // setLocationFromAddress then runs on Main, where it sets the live data.
                    withContext(Dispatchers.IO) {
                        viewModel.geocodeByName(name)
                    }
                        ?.let { owner.setLocationFromAddress(it) }
                    Unit
                }
            }
            // Dismissal happens right away, before geocoding ends. The launched work belongs to
            // the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed.
            p0.dismiss()
        }
        else -> {
            if (input.length() > 0) {
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    val viewModel = owner.viewModel
                    val name = input.text.toString()
                    withContext(Dispatchers.IO) {
                        viewModel.geocodeByName(name)
                    }
                        ?.let { owner.setLocationFromAddress(it) }
                    Unit
                }
            }
            p0.dismiss()
        }
    }
}
