/*
 * Handles two buttons of the group check-in screen, chosen by type. Type 0 opens the member search
 * dialog unless the group is already full. Any other type checks the pending group size, then
 * either asks the fragment for confirmation or shows an error alert. Both branches count the group
 * as the pending member ids plus one for the person checking in.
 */
package app.wma

import android.app.AlertDialog
import android.view.View
import app.config.DialogButtonListener
import com.talderix.gooutdoors.R

class GroupCheckInClickListener(
    private val fragment: GroupWMACheckInFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(fragment.viewModel) {
                    val ids = getPendingMemberIds()
                    val evt = event

                    if (evt != null)
                        // With a maximum of 4 and 3 pending ids, 3 + 1 reaches the limit and the
                        // search is refused. An empty or null id list never blocks, whatever
                        // maxGroupSize is.
                        if (!ids.isNullOrEmpty() && evt.maxGroupSize <= (ids.size + 1)) {
                            (fragment.mainActivityLazy.value).showAlert(
                                "You have reached the maximum limit of group members allowed for the event's check-in!",
                            )
                            return
                        }

                    val dialog = GroupMemberSearchDialog()
                    // The dialog gets the same view model, so its filterGroupMembers call changes
                    // this fragment's state.
                    dialog.viewModel = fragment.viewModel
                    dialog.show(fragment.childFragmentManager, "GroupMemberSearchDialog")
                }
            }

            else -> {
                with(fragment.viewModel) {
                    // Nothing happens until the list callback is set, or when no event is loaded.
                    if (checkInCallback != null) {
                        val ids = getPendingMemberIds()
                        val evt = event

                        if (evt != null) {
                            val groupValid = evt.isGroupValid((ids?.size ?: 0) + 1)

                            when {
                                // A non-empty group goes ahead only when isGroupValid returns 0,
                                // and it is confirmed with true. A solo check-in with no pending
                                // ids skips the size result and is confirmed with false.
                                !ids.isNullOrEmpty() && groupValid == 0 -> {
                                    fragment.showConfirmationDialog(true)
                                }

                                ids.isNullOrEmpty() -> {
                                    fragment.showConfirmationDialog(false)
                                }

                                else -> {
                                    with(AlertDialog.Builder(fragment.context, R.style.AlertDialogTheme)) {
                                        setTitle("Error")
                                        setMessage(
                                            when (groupValid) {
                                                1 -> "Too many members added to your group"
                                                -1 -> "Too few members added to your group"
                                                else -> "Error, please review your entries"
                                            }
                                        )
                                        setPositiveButton("Ok", DialogButtonListener(25))
                                        show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
