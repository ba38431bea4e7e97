package app.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase
import app.offlinemap.DiffibleOfflineMap
import app.portal.PortalViewModel
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.PortalItems
import com.bumptech.glide.Glide
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * isDownloadList chooses whether rows come from downloadItems or portalItems.
 */
class PortalItemsAdapter(
    val viewModel: PortalViewModel,
    val isDownloadList: Boolean,
) : RecyclerView.Adapter<PortalItemViewHolder>() {
    var portalItems = emptyList<PortalItems>()
    var downloadItems = emptyList<DiffibleOfflineMap>()
    /** The last reported progress and state of each map id, shown when its row is bound. */
    private val mapStates = HashMap<Long, Pair<Int?, DownloadState>>()

    /**
     * Records a map's download progress and state and rebinds its row. An id not in the list
     * changes nothing.
     */
    fun updateProgress(mapId: Long?, progress: Int?, state: DownloadState) {
        val index = downloadItems.indexOfFirst { it.id.toLong() == mapId }
        if (mapId == null || index < 0) return
        mapStates[mapId] = progress to state
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return if (isDownloadList) downloadItems.size else portalItems.size
    }

    override fun onBindViewHolder(
        holder: PortalItemViewHolder,
        position: Int,
    ) {
        holder.itemPosition = position
        // Binding variables are set directly: 6 is the view model id, 4 the position id
        val itemBinding = holder.binding
        itemBinding.viewModel = viewModel
        itemBinding.notifyPropertyChanged(6)
        itemBinding.position = position
        itemBinding.notifyPropertyChanged(4)
        // Marks every binding dirty and requests the rebind.
        itemBinding.invalidateAll()
        // Applies the pending rebinds now instead of on the next frame.
        // The bound title comes first, so the download status below can annotate it.
        holder.binding.executePendingBindings()
        if (!holder.adapter.isDownloadList) {
            // Reads viewModel.portalItems rather than this adapter's list. A null list or a null
            // image leaves imageOne unchanged.
            viewModel.portalItems.value?.get(position)?.image?.let { image ->
                val resourceId =
                    holder.binding.root.context.resources.getIdentifier(
                        image.lowercase(),
                        "drawable",
                        holder.binding.root.context
                            .packageName,
                    )
                // getIdentifier returns 0 when no drawable of that name exists, so the topgraphic
                // drawable is loaded instead.
                if (resourceId != 0) {
                    Glide
                        .with(holder.binding.root)
                        .load(resourceId)
                        .into(holder.binding.imageOne)
                } else {
                    Glide
                        .with(holder.binding.root)
                        .load(R.drawable.topgraphic)
                        .into(holder.binding.imageOne)
                }
            }
        } else {
            val item = holder.adapter.downloadItems[position]
            // Items whose id is in downloadingIds get no status here.
            if (item.id !in viewModel.downloadingIds) {
                holder.updateStatus(0, DownloadState.ReadyToOpen)
            } else {
                mapStates[item.id.toLong()]?.let { (progress, state) -> holder.updateStatus(progress, state) }
            }
            // Date reads lastModifiedDate as epoch milliseconds.
            val lastModifiedDate: Date = Date(item.lastModifiedDate)
            val progressList = holder.progressFlow.value
            // Items are matched by itemId against mapId. No match or a null updatePeriod hides the
            // detail text.
            val updatePeriod = progressList?.firstOrNull { it.id == item.mapId }?.updatePeriod?.toLongOrNull()
            if (updatePeriod != null) {
                val currentDateTime = LocalDateTime.now()
                val localDateTime2 = lastModifiedDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDateTime()

                val duration = Duration.between(localDateTime2, LocalDateTime.now())
                // toDays truncates, so 6 days 23 hours counts as 6. With an updatePeriod of 7, the
                // detail text appears only from day 7 on.
                val timeDifferenceInDays = duration.toDays()

                if (timeDifferenceInDays >= updatePeriod) {
                    holder.binding.detailText.visibility = View.VISIBLE
                } else {
                    holder.binding.detailText.visibility = View.GONE
                }
            } else {
                holder.binding.detailText.visibility = View.GONE
            }
        }

        holder.binding.apply {
            if (isDownloadList) {
                leftRow.visibility = View.GONE
                rightRow.visibility = View.VISIBLE
            } else {
                leftRow.visibility = View.VISIBLE
                rightRow.visibility = View.GONE
            }
        }
        // The click uses the position captured at this bind, so it is correct only while the list
        // is unchanged since then.
        holder.itemView.setOnClickListener {
            // Both lists open the map at this position.
            viewModel.selectedPin.value = position
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PortalItemViewHolder {
        val binding = ItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortalItemViewHolder(this, binding)
    }
}
