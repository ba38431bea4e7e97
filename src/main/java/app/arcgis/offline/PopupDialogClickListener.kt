/*
 * Handles dialog button clicks for the popup, choosing by kind. The two closing kinds differ only
 * in what they do to pending state. Any other kind keeps the popup open by expanding its bottom
 * sheet. Every branch ends by dismissing the dialog, and a null dialog is skipped by the safe
 * call.
 */
package app.arcgis.offline

import android.content.DialogInterface
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PopupDialogClickListener(val popupFragment: PopUpFragment, val kind: Int): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(popupFragment) {
                        when(kind) {
                            0 -> {
                                // Leaves edit mode but keeps the pending edits (attributeMap). Kind 1 discards them
                                // without changing visibleState.
                                viewModel.visibleState.value = false
                                closePopUp()
                                dialog?.dismiss()
                            }
                            1 -> {
                                viewModel.attributeMap.clear()
                                closePopUp()
                                dialog?.dismiss()
                            }
                            else -> {
                                // Expanding the sheet instead of closing leaves attributeMap and
                                // edit mode untouched, so the user can go back to the popup where
                                // they left off.
                                arcGISFragmentViewModel.popUpBottomSheetBehavior
                                    .setState(BottomSheetBehavior.STATE_EXPANDED)
                                dialog?.dismiss()
                            }
                        }
        }
    }
}
