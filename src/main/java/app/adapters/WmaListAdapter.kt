/*
 * Lists parent zones as single-line text rows. ListAdapter diffs each submitted list against the
 * last one with ZoneDiff. A tap writes the zone into the MutableLiveData the caller passed in, so
 * anything observing it sees the choice.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.models.WMAParentEvent

/**
 * Lists parent zones by name; a tap makes the zone the selected one.
 */
class WmaListAdapter(
    private val selectedEvent: MutableLiveData<WMAParentEvent?>
) : ListAdapter<WMAParentEvent, WmaListAdapter.ZoneViewHolder>(ZoneDiff) {

    class ZoneViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        /**
         * The root of simple_list_item_1 is a TextView, which is what lets this cast hold.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return ZoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        val zone = getItem(position)
        holder.textView.text = zone.locationName
        holder.textView.setOnClickListener { selectedEvent.value = zone }
    }

    object ZoneDiff : DiffUtil.ItemCallback<WMAParentEvent>() {
        override fun areItemsTheSame(oldItem: WMAParentEvent, newItem: WMAParentEvent) =
            oldItem.id == newItem.id

        /**
         * A changed eventsCount rebinds the row even though only the name is shown; no other field
         * is compared.
         */
        override fun areContentsTheSame(oldItem: WMAParentEvent, newItem: WMAParentEvent) =
            oldItem.locationName == newItem.locationName && oldItem.eventsCount == newItem.eventsCount
    }
}
