/*
 * Adapts a two-argument function to DialogInterface.OnClickListener, forwarding the dialog and the
 * pressed button's which code; every kind value calls the same function and drops its result.
 */
package app.di

import android.content.DialogInterface

class DialogClickForwarder(
    val function: (DialogInterface, Int) -> Any?,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> function.invoke(dialog, which)
            1 -> function.invoke(dialog, which)
            else -> function.invoke(dialog, which)
        }
    }
}
