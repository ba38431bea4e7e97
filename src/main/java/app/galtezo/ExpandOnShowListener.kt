/*
 * Opens a BottomSheetDialog fully expanded as soon as it is shown, by reaching the Material sheet
 * container and setting its behavior state. Each kind value runs the same steps.
 */
package app.galtezo

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(val kind: Int) : DialogInterface.OnShowListener {
    /**
     * Runs once the dialog is displayed, when its content, including the sheet container, is in
     * place.
     */
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this listener is attached to any other
                // dialog type.
                val dialog: BottomSheetDialog = di as BottomSheetDialog
                // If findViewById returns null, the cast to the non-null FrameLayout throws.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                // Otherwise the sheet keeps its default collapsed state at peek height, which can
                // hide taller content.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
            1 -> {
                val dialog: BottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
            2 -> {
                val dialog: BottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
            else -> {
                val dialog: BottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
    }

}
