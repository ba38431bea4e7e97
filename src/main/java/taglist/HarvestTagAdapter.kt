package taglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagItemBinding
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel
import listadapters.ListAdapterBase

/**
 * Rows of the harvest tag page. Each row reads its tag from the view model by position, so the
 * submitted list only sets how many rows there are.
 */
class HarvestTagAdapter(val viewModel: ENotchPageViewModel) : ListAdapterBase() {

    var items = ArrayList<HarvestTag>()

    class TagViewHolder(val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun submitList(list: List<*>) {
        items = ArrayList(list.filterIsInstance<HarvestTag>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enotch_tag_view, parent, false)
        return TagViewHolder(TagItemBinding(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TagViewHolder).binding
        binding.setViewModel(viewModel)
        binding.setIndex(position)
        binding.executePendingBindings()
        // A tapped tag goes to the page through pendingTag.
        binding.root.setOnClickListener { viewModel.pendingTag.value = viewModel.getTag(holder.bindingAdapterPosition) }
    }
}
