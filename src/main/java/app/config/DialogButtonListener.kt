/*
 * Closes a dialog or keeps it open when one of its buttons is clicked, as set by the integer
 * action given at construction. onClick never reads the button index `which`, so every button that
 * shares one listener acts the same way.
 */
package app.config

import android.content.DialogInterface

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView

class DialogButtonListener(val action: Int) : DialogInterface.OnClickListener {

    /** The screen or view the button acts on, for the codes that need one (4, 7). */
    var target: Any? = null

    /**
     * Lets callers set target in the same call; the primary constructor leaves it null.
     */
    constructor(action: Int, target: Any?) : this(action) {
        this.target = target
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Codes 0 to 2, and any code outside 0 to 28 including negatives, call cancel, which also
        // runs any cancel listener. Codes 5, 10, 13, 14, 18, 19 and 27 leave the dialog open.
        // Every other code dismisses it.
        when(action){
            0 -> dialog.cancel()
            1 -> dialog.cancel()
            2 -> dialog.cancel()

            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> Unit

            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> Unit
            11 -> dialog.dismiss()
            12 -> dialog.dismiss()
            13 -> Unit
            14 -> Unit

            15 -> dialog.dismiss()
            16 -> dialog.dismiss()
            17 -> dialog.dismiss()
            18 -> Unit
            19 -> Unit

            20 -> dialog.dismiss()

            21 -> dialog.dismiss()
            22 -> dialog.dismiss()
            23 -> dialog.dismiss()
            24 -> dialog.dismiss()
            25 -> dialog.dismiss()
            26-> dialog.dismiss()
            // Only reads the static value; the dialog is left open
            27-> MainActivity.DEFAULT_ORIENTATION

            28 -> {
                VehicleRegistrationQuestionView.Companion
                dialog.dismiss()
            }

            else -> dialog.cancel()
        }
    }
    private fun handleDialogButton(di: DialogInterface, i: Int) {
    }

}
