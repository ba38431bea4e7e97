package app.form

import android.content.DialogInterface

/**
 * The kind fixes the order of steps. Kinds 0 and 1 run the action before dismissing, and kind 3
 * (the set-primary-user dialog's "No") only runs the action. Every other kind dismisses first and
 * then runs the action.
 */
class DialogClickListener(
    private val action: () -> Unit,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                action()
                dialog.dismiss()
            }
            1 -> {
                action()
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
                action()
            }
            3 -> action()
            4 -> {
                dialog.dismiss()
                action()
            }
            5 -> {
                dialog.dismiss()
                action()
            }
            else -> {
                dialog.dismiss()
                action()
            }
        }
    }
}
