/*
 * Caches the views of one dropdown row, so a recycled row does not look them up again.
 */
package app.listeners

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class DropDownViewHolder(val itemView: View) {
    /**
     * The row layout must contain each of these IDs; a missing one throws when the holder is
     * built.
     */
    val checkedText: CheckedTextView = itemView.findViewById<CheckedTextView>(app.R.id.customer_search_item_tv_title)!!
    private val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(app.R.id.customer_search_item_container)!!
    val checkIcon: ImageView = itemView.findViewById<ImageView>(app.R.id.customer_search_item_iv_checked)!!
}
