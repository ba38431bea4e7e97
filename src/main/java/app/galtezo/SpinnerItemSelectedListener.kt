/*
 * Shared spinner selection handler: it stores the chosen position on the CodeTableValueAdapter,
 * then casts f to the screen type its kind names and pushes the selected value id into that
 * screen. f must match the kind's type, or the cast throws. Most branches parse the id with toInt,
 * which throws NumberFormatException on a non-numeric id. Only kind 0 uses toIntOrNull, and the
 * default kind passes the id on as a string. Kinds 0 and 2 also log the selected item when an app
 * instance exists and DataManager allows logging.
 */
package app.galtezo

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.draronex.HardCardPageFragment
import app.draronex.HarvestMode
import app.harvest.filter.HarvestTagLookupFragment
import app.harvest.filter.HunterReportingFragment
import app.jalroren.JalroRenFragment
import app.pages.CodeTableValueAdapter
import app.wma.WMAListFragment
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import draronex.HardCardPageAdapter
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.views.CustomerLookupView

// kind selects the screen that owns the spinner
class SpinnerItemSelectedListener(
    private val adapter: CodeTableValueAdapter,
    private val f: Any,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This is stored before the branches run, since they read the selected value id from the
        // adapter.
        adapter.selectedPosition = position
        when (kind) {
            0 -> {
                val fragment = f as MelbeNoFragment
                // A non-numeric id leaves selectedIndex unchanged instead of throwing.
                adapter.getSelectedValueId().toIntOrNull()?.let {
                    fragment.harvestViewModel.selectedIndex = it
                }
                val message = adapter.items[position].toString()
                if (MainApplication.hasInstance() && DataManager(MainApplication.applicationContext()).shouldLogData()) Log.d("customerId spinner", message)
            }
            1 -> {
                val fragment = f as HardCardPageFragment
                when (fragment.mode) {
                    HarvestMode.HARD_CARD -> {
                        // Tells the pager that all current pages are removed before the hard card
                        // list is replaced.
                        fragment.pager.adapter?.notifyItemRangeRemoved(0, (fragment.pager.adapter as HardCardPageAdapter).itemCount)
                        val hardCardListMutableLiveData = fragment.viewModel.hardCardList
                        val customerDraroNexMap =
                            (fragment.viewModel.customerDraroNex.value as List<GetCustomerDraroNexResponse>)
                        var draroNex: GetCustomerDraroNexResponse? = null;
                        // Linear search for the first entry whose customer id matches the
                        // selection, skipping entries with a null customer; for example, ids 4 and
                        // 7 with selection 7 pick the second entry.
                        for (customerHardCard in customerDraroNexMap) {
                            val customer = customerHardCard.customer
                            if (customer != null && customer.customerId == adapter.getSelectedValueId().toInt()) {
                                draroNex = customerHardCard
                                break
                            }
                        }
                        draroNex?.customer?.let {
                            fragment.viewModel.selectedCustomer = it
                        }
                        // When no customer matches, null is set as the list and selectedCustomer
                        // keeps its previous value.
                        hardCardListMutableLiveData.setValue(draroNex?.allDraroNex)
                    }
                    // In harvest-numbers mode the spinner position doubles as the pager page
                    // index.
                    HarvestMode.HARVEST_NUMBERS -> fragment.pager.setCurrentItem(position)
                }
            }
            2 -> {
                val fragment = f as JalroRenFragment
                fragment.viewModel.selectedCustomerId = adapter.getSelectedValueId().toInt()
                // Refills the history list with the records of the newly selected customer.
                fragment.historyAdapter.setItems(
                    fragment.viewModel.getRecordsForCustomer(fragment.viewModel.selectedCustomerId)
                )
                val message = adapter.items[position].toString()
                if (MainApplication.hasInstance() && DataManager(MainApplication.applicationContext()).shouldLogData()) Log.d("customerId spinner", message)
            }
            3 -> (f as HarvestTagLookupFragment).customerId = adapter.getSelectedValueId().toInt()
            4 -> (f as HunterReportingFragment).viewModel.reportCount.setValue(adapter.getSelectedValueId().toInt())
            5 -> (f as WMAListFragment).viewModel.setPrimaryCustomer(adapter.getSelectedValueId().toInt())
            else -> (f as CustomerLookupView).selectedState = adapter.getSelectedValueId()
        }
    }

    /**
     * An empty selection leaves every screen's state as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
