package app.di

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's done key presses the dialog's negative ("Change") button, which submits the entry. */
class DialogEnterKeyListener(private val dialog: AlertDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        return true
    }
}
