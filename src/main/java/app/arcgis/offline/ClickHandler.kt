/*
 * Dispatches clicks on the offline map screen by the kind given at construction. Kind 0 starts the
 * location display in the fragment's lifecycle scope. Kinds 1, 2 and 3 set the shared toolbar
 * bottom sheet to hidden, expanded or half-expanded. Every other kind shows an instructions dialog
 * about downloading the visible map area.
 */
package app.arcgis.offline

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.config.DialogButtonListener
import kotlinx.coroutines.launch

class ClickHandler(private val owner: OfflineMapFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val display = owner.binding.mapView.locationDisplay
                owner.lifecycleScope.launch {
                    // Launching in lifecycleScope ties this work to the fragment's lifecycle, so
                    // it is cancelled when that lifecycle ends.
                    LocationDisplayStart(display, owner)
                }
            }
            1 -> {
                // Kinds 1 to 3 all write the same behavior held by the view model, so the latest
                // click decides the sheet state.
                owner.viewModel.toolBarBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            2 -> {
                owner.viewModel.toolBarBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            3 -> {
                owner.viewModel.toolBarBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            else -> {
                val viewModel: SyteNixViewModel = owner.viewModel
                val binding = owner.binding
                val alertDialogBuilder = AlertDialog.Builder(binding.root.context, 2131952893)
                alertDialogBuilder.setTitle("Instructions")
                alertDialogBuilder.setMessage("If you wish to download an offline map and a specific portion of it you can zoom to a specific portion of the map. Ensure that you are viewing the portion of the map that you want to download. Anything cut out from the view will not be visible while offline.")
                // With setCancelable(false), back presses and outside taps leave the dialog open,
                // so the ok button is the only way to dismiss it.
                alertDialogBuilder.setCancelable(false).setNegativeButton("ok", DialogButtonListener(1))
                alertDialogBuilder.create().show()
            }
        }
    }
}
