/*
 * Turns changes in HarvestFilterViewModel's LiveData into UI work for HarvestFilterFragment, with
 * kind choosing the job. Kind 0 derives selectedOptions from filterOptions. Kind 1 rebuilds the
 * list adapter when selectedOptions changes. Any other kind handles a tapped label by opening a
 * page.
 */
package app.harvest.filter

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.FilterOption

internal class HarvestFilterCallback(
    private val kind: Int,
    private val owner: HarvestFilterFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val filters = value as List<FilterOption>?
                val owner = owner

                // The result lists the filter titles first, then the titles of pages whose name or
                // pageClass equals an additional page id. For example, filters "Deer" and "Elk"
                // plus an id "X" for a page titled "Extra" give ["Deer","Elk","Extra"], and a null
                // filter list gives null.
                owner.viewModel.selectedOptions.value = filters?.mapNotNull { it.title }?.plus(
                    owner.config?.goOutdoorsGameCheckSettings?.filteringOptions?.preReportFilterView?.additionalPageIds?.mapNotNull { name -> owner.config?.pages?.find { (it.name == name || it.pageClass == name) }?.title }.orEmpty()
                )
            }

            1 -> {
                // The observed value is ignored here, because the adapter reads the view model
                // directly.
                val filterView = owner.binding?.itemList ?: return
                filterView.adapter = MultiTypeListAdapter(owner.viewModel)
                filterView.layoutManager = LinearLayoutManager(filterView.context)
            }

            else -> {
                val label = value as String?
                val owner = owner
                if (label == null) return
                // Clearing re-fires this observer with null, which returns early, so the same tap
                // is not replayed.
                owner.viewModel.tappedOption.value = null

                val filter = owner.viewModel.filterOptions.value?.firstOrNull { it.title == label }
                if (filter != null) {
                    val optionPage = owner.config?.pages?.firstOrNull { it.name == "GoOutdoorsENotchPage" || it.pageClass == "GoOutdoorsENotchPage" }
                    if (optionPage != null) {
                        (owner.activity as MainActivity).showFragment(
                            ENotchFragment().apply {
                                arguments = Bundle().apply { putParcelable("filterOption", filter) }
                            },
                            optionPage,
                        )
                    }
                    // A matching filter wins over a page with the same title, even when no e-notch
                    // page is configured.
                    return
                }

                val page = owner.config?.pages?.firstOrNull { it.title == label }
                if (page != null) {
                    (owner.activity as MainActivity).changeFragmentByPage(
                        page,
                    )
                }
            }
        }
    }
}
