/*
 * Handles a button click in an existing dialog, taking the view context and the view model from
 * the helper; the chosen action decides whether a confirmation dialog replaces the first one or
 * the flow stops with loading cleared.
 */
package app.offline

import android.app.Dialog
import android.content.DialogInterface
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionClickListener
import app.ui.ClickDispatcher
import com.talderix.gooutdoors.R

/**
 * Action 0 opens a download confirmation dialog. Any other action closes the current dialog and
 * sets isLoading to false.
 */
class DownloadDialogListener(private val helper: OfflineArcGISMapHelper,
                             private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(action) {
            0 -> {
                val context = helper.binding.root.context
                val downloadConfirmation = Dialog(context, R.style.AlertDialogCustom)
                // The title has to be removed before setContentView below, because Android rejects
                // requestFeature once content has been set.
                downloadConfirmation.window?.requestFeature(Window.FEATURE_NO_TITLE)
                downloadConfirmation.setContentView(R.layout.edits_confirmation_dialog)
                downloadConfirmation.setCancelable(false)
                downloadConfirmation.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                // Each button hands the new dialog and the helper to its own listener; if the
                // layout lacks either button, the double-bang throws NullPointerException here.
                downloadConfirmation.findViewById<Button>(R.id.cancel)!!.setOnClickListener(
                    ClickDispatcher(23, downloadConfirmation, helper)
                )

                downloadConfirmation.findViewById<Button>(R.id.confirm)!!.setOnClickListener(
                    ActionClickListener(helper, downloadConfirmation, context, 10)
                )
                downloadConfirmation.show()
                // The clicked dialog is cancelled only after its replacement is shown.
                di.cancel()
            }
            else -> {
                di.cancel()
                helper.getViewModel().isLoading.setValue(false)
            }
        }

    }

}
