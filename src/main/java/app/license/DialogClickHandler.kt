package app.license

import android.content.DialogInterface

/** Dialog button callback that takes no further action. */
class DialogClickHandler(@JvmField val type: Int) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, n: Int) {
        // Every type, 0 or otherwise, ignores both the dialog and the button index.
        when(this.type) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
