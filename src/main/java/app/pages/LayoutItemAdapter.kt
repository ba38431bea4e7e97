/*
 * Inflates every row from one data-binding layout given at construction and binds it to the shared
 * ListItemsHolder at the row's position. The item count comes from the holder's items. Rows whose
 * binding is an ItemRowBinding, in the item_toolbox_view layout, get the model, position,
 * typeface, an icon title and side-icon visibility. Rows whose binding is a ListSelectionBinding
 * get the list, selected index and title typeface. Each bind then forces the binding to refresh,
 * sets a click listener for that position and fades the row in.
 */
package app.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ItemRowBinding
import app.databinding.ListSelectionBinding
import app.list.ListItemsHolder
import app.ui.ClickActionListener
import com.talderix.gooutdoors.utilities.AppUtilities

/**
 * All rows are inflated from layoutId, whatever the view type.
 */
class LayoutItemAdapter(
    private val layoutId: Int,
    val pageViewModel: ListItemsHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** ListViewFragment turns row clicks off while it is paused. */
    var clickEnabled: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates LayoutItemViewHolder.
        val viewHolder = holder as LayoutItemViewHolder

        val list = pageViewModel

        // The row binding runs only for item_toolbox_view. The type check below still guards the casts.
        if (layoutId == R.layout.item_toolbox_view) {

            if (viewHolder.binding is ItemRowBinding) {

                (viewHolder.binding as ItemRowBinding).listModel = list

                (viewHolder.binding as ItemRowBinding).position = position

                (viewHolder.binding as ItemRowBinding).descriptionText.let {
                    it.typeface = list.typeface

                    // getIcon must return non-null for each bound position in this layout, or the
                    // !! throws.
                    it.text = AppUtilities.getIconTitle(
                        (viewHolder.binding as ItemRowBinding).root.context,
                        list.getIcon(position)!!
                    )
                }

                // For these two icons, a side icon replaces the description text; a reused row first gets its own again.
                (viewHolder.binding as ItemRowBinding).rightIcon?.visibility = View.GONE
                (viewHolder.binding as ItemRowBinding).leftIcon?.visibility = View.GONE
                (viewHolder.binding as ItemRowBinding).descriptionText?.visibility = View.VISIBLE
                if (list.getIcon(position) == "icon_deer2") {

                    (viewHolder.binding as ItemRowBinding).rightIcon?.visibility = View.VISIBLE

                    (viewHolder.binding as ItemRowBinding).descriptionText?.visibility = View.INVISIBLE
                }

                if (list.getIcon(position) == "icon_fishing_rod") {

                    (viewHolder.binding as ItemRowBinding).leftIcon?.visibility = View.VISIBLE

                    (viewHolder.binding as ItemRowBinding).descriptionText?.visibility = View.INVISIBLE
                }
            }
        }

        // This check does not depend on layoutId, so any layout whose binding is a
        // ListSelectionBinding gets the list and selected index.
        if (viewHolder.binding is ListSelectionBinding) {

            (viewHolder.binding as ListSelectionBinding).listItems = list

            (viewHolder.binding as ListSelectionBinding).selectedIndex = position

            (viewHolder.binding as ListSelectionBinding).titleView?.let {
                it.typeface = list.typeface
            }
        }

        // The row's model and position are plain fields: marking the binding dirty makes
        // executePendingBindings() rebind a reused row to this position.
        (viewHolder.binding as ViewDataBinding).invalidateAll()
        (viewHolder.binding as ViewDataBinding).executePendingBindings()

        // The listener captures the position at bind time and replaces any listener set by an
        // earlier bind of this reused view.
        viewHolder.itemView?.setOnClickListener(ClickActionListener(position, this, 4))

        // Every bind, including a rebind of a reused or scrolled-back row, restarts a one-second
        // fade from fully transparent to opaque.
        val animation1 = AlphaAnimation(0.0f, 1.0f)

        animation1.duration = (1000)

        viewHolder.itemView?.startAnimation(animation1)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: ViewDataBinding
            = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
            )

        return LayoutItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null items list counts as empty, giving 0 rows.
        return pageViewModel.items?.size ?: 0
    }
}
