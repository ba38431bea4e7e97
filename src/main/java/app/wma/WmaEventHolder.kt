package app.wma

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WmaEventItemBinding
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel

/** A WMA event row; a tap (ClickDispatcher 13) picks the event in [owner], which opens its check-in. */
class WmaEventHolder(val binding: WmaEventItemBinding, val owner: WMAListViewModel) : RecyclerView.ViewHolder(binding.root)
