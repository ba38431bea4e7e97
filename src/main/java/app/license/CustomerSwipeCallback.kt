/*
 * Paints a colored strip behind a customer row while it is swiped and, once the swipe completes,
 * turns it into a question about that customer. onSwiped looks the customer up by adapter position
 * through the fragment's view model. A right swipe asks whether to make the customer the primary
 * user, and a left swipe asks whether to delete them; each dialog button passes its own mode
 * number to a CustomerDialogClickListener. Under restricted access neither dialog opens: the
 * attempt is logged and the activity's restricted-mode dialog is shown instead.
 */
package app.license

import android.app.AlertDialog
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.harvest.filter.FilterSelectionCallback
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils

class CustomerSwipeCallback(@JvmField val fragment: LicenseListFragment) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Left and right swipes only, no dragging.
        return 0xc0c
    }

    /**
     * Rows are never reordered, so every move is refused.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        var itemView = viewHolder.itemView
        var context = this.fragment.context
        // The right-swipe color is a color resource; with no attached context the drawable falls
        // back to color 0.
        var drawable = ColorDrawable(if (context != null) context.getColor(2131099712) else 0)
        if( dX > 0f) {
            // Example: with left 0 and dX 150 the strip spans 0 to 170, reaching 20 px past the
            // distance moved.
            drawable.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)
        } else {
            if( dX < 0f) {
                drawable = ColorDrawable(-65536)
                // The mirror case: with right 1080 and dX -150 the strip spans 910 to 1080, in a
                // fixed color.
                drawable.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            } else {
                // At rest (dX 0) the empty bounds make the draw paint nothing.
                drawable.setBounds(0x0, 0x0, 0x0, 0x0)
            }
        }
        drawable.draw(canvas)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        var absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
        var fragment = this.fragment
        var customer = fragment.viewModel.getCustomer(absoluteAdapterPosition)
        if( customer != null) {
            if( !fragment.dataManager.getIsRestrictedAccess()) {
                // 0x8 is ItemTouchHelper.RIGHT; every other direction opens the delete dialog.
                if( direction == 0x8) {
                    val builder = AlertDialog.Builder(fragment.context, 2131952893)
                    // YES passes mode 0 and No passes mode 1; the dialog is cancelable, so it can
                    // also close with neither.
                    builder.setMessage("Would you like to set " + customer.getName() + " as the primary user").setCancelable(true).setPositiveButton("YES", CustomerDialogClickListener(fragment, customer, 0x0)).setNegativeButton("No", CustomerDialogClickListener(fragment, customer, 0x1))
                    val dialog = builder.create()
                    dialog.setTitle("Set Primary User")
                    dialog.show()
                } else {
                    val builder = AlertDialog.Builder(fragment.context, 2131952893)
                    builder.setMessage("Would you like to delete the user " + customer.getName() + " from this device?").setCancelable(true).setPositiveButton("YES", CustomerDialogClickListener(fragment, customer, 0x2)).setNegativeButton("No", CustomerDialogClickListener(fragment, customer, 0x3))
                    val dialog = builder.create()
                    dialog.setTitle("Delete User")
                    dialog.show()
                    // The event is logged as soon as the dialog shows, whether or not the user
                    // goes on to delete.
                    AppUtils.logAnalyticsEvent("user_delete")
                }
            } else {
                AppUtils.logAnalyticsEvent("user_attempts_restricted_feature", Pair("page_name", "licenseListPageFragment"))
                // Without these labels, no restricted dialog appears and the adapter is not
                // notified.
                var labels = fragment.config.generalSettings?.updates?.labels
                if( labels != null) {
                    var activity = fragment.activity
                    (activity as MainActivity).showRestrictedModeDialog(labels.restrictedModeMessage, DialogClickHandler(0x0), FilterSelectionCallback(fragment, 1))
                    var adapter = fragment.viewModel.adapter
                    if( adapter != null) {
                        // Reported only after the restricted dialog is shown, and only when an
                        // adapter exists.
                        adapter.notifyCustomerChanged(customer)
                    }
                }
            }
        }
    }
}
