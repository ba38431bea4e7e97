package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileListBinding
import com.talderix.gooutdoors.services.DataManager
import dagger.hilt.android.EntryPointAccessors
import di.DataManagerEntryPoint

/** A page of the harvest numbers: one customer's harvests of today, counted per species. */
class SelectionViewHolder(val adapter: SummaryAdapter, val binding: ProfileListBinding) : RecyclerView.ViewHolder(binding.root) {

    private val dataManager: DataManager =
        EntryPointAccessors.fromApplication(binding.root.context, DataManagerEntryPoint::class.java).dataManager()

    /** Shows the customer's name and a summary row per species; no harvests today leave the list empty. */
    suspend fun loadSelection(customerId: Int) {
        binding.titleView.text = dataManager.getCustomerByID(customerId)?.getName()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = SummaryAdapter(dataManager.getSpeciesTypesCount(customerId) ?: emptyMap())
    }
}
