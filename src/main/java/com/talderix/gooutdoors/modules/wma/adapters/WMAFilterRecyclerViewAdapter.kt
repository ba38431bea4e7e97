package com.talderix.gooutdoors.modules.wma.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel

/**
 * Parent zone filter. The rows are the chosen path, from the top zone down, then the children of
 * the last zone in it (the top zones when nothing is chosen). A tap on a child chooses it; a tap
 * on the last chosen zone steps back to its parent. The choice is the view model's sortOrder.
 */
class WMAFilterRecyclerViewAdapter(
    private val events: List<Any>,
    private val viewModel: WMAListViewModel
) : RecyclerView.Adapter<WMAFilterRecyclerViewAdapter.ZoneViewHolder>() {

    class ZoneViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var path: List<WMAParentEvent> = listOf()
    private var rows: List<WMAParentEvent> = events.filterIsInstance<WMAParentEvent>()

    fun setPath(path: List<WMAParentEvent>) {
        this.path = path
        rows = path + (path.lastOrNull()?.childEvents?.toList() ?: events.filterIsInstance<WMAParentEvent>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return ZoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        val zone = rows[position]
        val onPath = position < path.size
        holder.textView.text = zone.locationName
        holder.textView.setTypeface(null, if (onPath) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener {
            viewModel.sortOrder.value = if (onPath && position == path.size - 1) {
                if (position > 0) path[position - 1].locationName else ""
            } else {
                zone.locationName
            }
        }
    }
}
