/*
 * Shows one list of the report-violation page: the row count comes from the view model's lazy list
 * for the kind, and each row is inflated from the kind's layout and given its position and the
 * view model, from which the layout reads its own row.
 */
package pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReportWildBinding
import app.databinding.ItemWildReportViewBinding
import app.pages.LayoutItemViewHolder
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel

/**
 * Adapter of one list of the report-violation page: kind 0 the information rows
 * (item_wild_report_view), kind 1 the contact methods (item_wild_contact_view).
 */
class ReportWildActionHandler(private val viewModel: ReportWildViewModel, private val kind: Int) :
    RecyclerView.Adapter<LayoutItemViewHolder>() {

    /**
     * A list that is null counts as zero rows.
     */
    override fun getItemCount(): Int =
        (if (kind == 0) viewModel.categoriesLazy.value else viewModel.speciesLazy.value)?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutItemViewHolder {
        val layout = if (kind == 0) R.layout.item_wild_report_view else R.layout.item_wild_contact_view
        // DataBindingUtil returns the generated binding class of the layout, so the holder's
        // binding type depends on kind.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        return LayoutItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LayoutItemViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ItemWildReportViewBinding -> {
                binding.position = position
                binding.viewModel = viewModel
            }
            is ReportWildBinding -> {
                binding.position = position
                binding.viewModel = viewModel
            }
        }
        // position and viewModel are plain fields: a reused row is marked dirty to rebind.
        holder.binding.invalidateAll()
        // executePendingBindings applies the values now rather than on the next frame, so the row
        // is drawn with its own data.
        holder.binding.executePendingBindings()
    }
}
