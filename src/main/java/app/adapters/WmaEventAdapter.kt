/*
 * Shows WMA events in a RecyclerView: each row is inflated from a data-binding layout, given its
 * event and the shared view model, and bound at once. Entries in items are cast to WMAEvent when
 * bound, so the list may hold only events.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WmaEventItemBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel

/**
 * The WMA event list. items is replaced by the list observers; a tap selects the event in the view
 * model, which opens its check-in.
 */
class WmaEventAdapter(
    private val viewModel: WMAListViewModel
) : RecyclerView.Adapter<WmaEventAdapter.EventViewHolder>() {

    var items: List<Any?> = listOf()

    class EventViewHolder(val binding: WmaEventItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = DataBindingUtil.inflate<WmaEventItemBinding>(
            LayoutInflater.from(parent.context), R.layout.wma_event_recycled_item, parent, false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Any other kind of entry throws ClassCastException here.
        val event = items[position] as WMAEvent
        holder.binding.event = event
        holder.binding.viewModel = viewModel
        // Forcing the bind now puts the new event on a recycled row before it is drawn, instead of
        // on the next frame.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { viewModel.selectedEvent.value = event }
    }
}
