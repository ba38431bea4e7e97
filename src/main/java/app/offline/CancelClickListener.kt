package app.offline

import android.content.DialogInterface

/**
 * The negative or closing button of the map's alert dialogs: it only closes the dialog. kind tells
 * the dialogs apart (1 waypoint result, 2 share, 3 delete, 4 popup edits) and changes nothing.
 */
class CancelClickListener(private val kind: Int = 0) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
