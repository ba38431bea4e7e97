/*
 * Sets up the bottom-sheet toolbar of an OfflineMapFragment for the chosen PanelType. Most
 * branches set the sheet state and a status title, and choose which of three views is visible: the
 * shared list, the measurement view or the tool gallery. Legend, Layers and BaseMaps also replace
 * the list's layout manager and adapter. WaypointPin and Download show dialogs instead, and
 * Download writes NothingSelected back into selectionState. A null panel hides the sheet, and
 * fragment.binding is read again on each call, so most view updates are skipped when it is null.
 */
package app.arcgis.offline

import android.app.AlertDialog
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.maps.ui.PanelType
import app.ui.MultiTypeListAdapter
import app.ui2.LayerLegendAdapter
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.lifecycleScope
import app.offline.DownloadSizeDialog
import kotlinx.coroutines.launch

suspend fun PanelSwitcher(fragment: OfflineMapFragment, panel: PanelType?) {
    val binding = fragment.binding

    // The label is hidden on every call; only WaypointPin with a nonzero accountId shows it
    // again.
    binding?.label?.visibility = View.GONE
    when (panel) {
        PanelType.Legend -> {
            fragment.viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
            binding?.list?.visibility = View.VISIBLE
            binding?.measurementView?.visibility = GONE
            binding?.toolbarBinding?.toolGallery?.visibility = GONE
            binding?.statusText?.text = "Legend"

            // If the map view, its map or its operational layers are missing, return@let leaves
            // the list's previous layout manager and adapter in place, even though the list has
            // already been made visible.
            binding?.mapView?.let { mapView ->
                val map = mapView.map ?: return@let
                val layers = map.operationalLayers ?: return@let

                // Same as Layers apart from the title and mode 1 instead of 0.
                @Suppress("UNCHECKED_CAST")
                val adapter = LayerLegendAdapter(
                    layers as MutableList<Any>,
                    mapView.mapScale.value,
                    1
                )

                // binding needs no safe call here because this block only runs when
                // binding?.mapView was non-null.
                binding.list.apply {
                    this.layoutManager =
                        LinearLayoutManager(binding.root.context)
                    this.adapter = adapter
                }
            }
        }

        // Sets up the same views as Legend, but sets the title before the list is shown.
        PanelType.Layers -> {
            fragment.viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
            binding?.statusText?.text = "Layers"
            binding?.list?.visibility = VISIBLE
            binding?.measurementView?.visibility = GONE
            binding?.toolbarBinding?.toolGallery?.visibility = GONE
            binding?.mapView?.let { mapView ->
                val map = mapView.map ?: return@let
                val layers = map.operationalLayers ?: return@let

                // The map scale is read once, when the panel opens, and is passed with mode 0
                // where Legend passes 1.
                @Suppress("UNCHECKED_CAST")
                val adapter = LayerLegendAdapter(
                    layers as MutableList<Any>,
                    mapView.mapScale.value,
                    0
                )

                binding.list.apply {
                    this.layoutManager =
                        LinearLayoutManager(binding.root.context)
                    this.adapter = adapter
                }
            }
        }

        // Unlike the other list panels, this one half-expands the sheet after the list is set up,
        // and builds its adapter from the view model rather than from the map's layers.
        PanelType.BaseMaps -> {
            val viewModel = fragment.viewModel
            binding?.statusText?.text = "Basemap Gallery"
            binding?.list?.visibility = View.VISIBLE
            binding?.measurementView?.visibility = GONE
            binding?.toolbarBinding?.toolGallery?.visibility = GONE

            // With no binding this block is skipped, so the list keeps whatever layout manager and
            // adapter it had before.
            binding?.root?.context?.let { context ->

                binding?.list?.layoutManager = GridLayoutManager(context, 3)

                binding?.list?.adapter = MultiTypeListAdapter(
                    12,
                    viewModel,
                )
            }

            fragment.viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // Only this branch makes measurementView visible, and Legend, Layers, BaseMaps and Art
        // hide it again.
        PanelType.Measurement -> {
            val viewModel = fragment.viewModel

            viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
            binding?.measurementView?.visibility = VISIBLE
            binding?.list?.visibility = GONE
            binding?.toolbarBinding?.toolGallery?.visibility = GONE
            binding?.statusText?.text = "Measurement"
        }

        // Only this branch makes toolGallery visible, and the other view-switching branches hide
        // it.
        PanelType.Art -> {
            fragment.viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HALF_EXPANDED
            binding?.statusText?.text = "Tool Gallery"
            binding?.measurementView?.visibility = GONE
            binding?.list?.visibility = GONE
            binding?.toolbarBinding?.toolGallery?.visibility = View.VISIBLE
        }



        PanelType.WaypointPin -> {
            val viewModel = fragment.viewModel
            // A selectionMode (customer id) of 0 counts as no synced account, so the toolbar is hidden and an error
            // dialog replaces selection mode.
            if (viewModel.selectionMode == 0) {

                /**
                 * It will show warning to authenticate yourself
                 * */

                fragment.viewModel.hideToolBar(binding!!)

                // binding was asserted non-null by the !! just above, so it is used directly here.
                // The Ok button only closes the dialog.
                val context = binding.root.context
                val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)

                builder.setTitle("Error")
                builder.setMessage("You must have an account synced to use this feature.")
                builder.setPositiveButton("Ok") { _, _ -> }
                builder.show()

            } else {
                // With an account, the pin is only prepared here: the event is logged and the
                // label, hidden at the start of the call, is shown again and drawn above its
                // sibling views.
                Analytics.logAnalyticsEvent("map_dropped_pin")
                binding?.label?.apply {
                    visibility = View.VISIBLE
                    bringToFront()
                }
            }
        }

        PanelType.Download -> {
            val viewModel = fragment.viewModel
            // The dialog only asks for confirmation, and the download size check runs only on
            // Continue. Because show() does not wait, the toolbar is hidden and the selection
            // reset straight away, whichever button is later pressed.
            binding?.let { binding ->
                binding.root?.context?.let { context ->
                    val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
                        .setTitle("Download")
                        .setMessage("You are about to download a map to view offline. Ensure that you are viewing the portion of the map that you want to download.Anything cut out from the view will not be visible while offline ").setCancelable(false)
                        .setPositiveButton("Continue") { _, _ ->
                            // The size estimate and its confirmation dialogs start the download.
                            fragment.lifecycleScope.launch {
                                // servicesLazy.value is read when Continue is pressed, not when
                                // the dialog is built.
                                DownloadSizeDialog(fragment.servicesLazy.value).show()
                            }
                        }
                        .setNegativeButton("Cancel") { _, _ -> }

                    val dialog = builder.create()

                    dialog.show()

                }

                viewModel.hideToolBar(binding)
                viewModel.selectionState.value = PanelType.NothingSelected
                // The tap is logged even if the user then presses Cancel.
                Analytics.logAnalyticsEvent("map_download_tapped")
            }
        }

        // Asserts that binding is non-null, unlike the null-safe calls in the other branches.
        PanelType.NothingSelected -> {
            fragment.viewModel.hideToolBar(binding!!)
        }

        // Hides the sheet outright and leaves the visibility of the views inside it unchanged.
        null -> {
            fragment.viewModel.toolBarBottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HIDDEN

        }
    }
}
