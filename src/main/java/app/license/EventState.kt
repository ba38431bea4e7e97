package app.license

import android.app.AlertDialog
import android.content.DialogInterface

/**
 * Show listener of CustomerViewBottomSheetDialogFragment's alert dialogs: once shown, each button
 * runs its function (if any) and closes the dialog.
 */
class EventState(
    private val dialog: AlertDialog,
    private val posButtonFun: (() -> Any?)?,
    private val negButtonFun: (() -> Any?)?,
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            posButtonFun?.invoke()
            dialog.dismiss()
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            negButtonFun?.invoke()
            dialog.dismiss()
        }
    }
}
