/*
 * Keeps a customer list behind a list adapter and makes sure one customer is marked primary.
 * selectPrimaryUser reads customers from dataManager, marks the first sorted one primary if none
 * is, then diffs the new order against the adapter's items so only changed rows are updated.
 * getCustomer reads rows back from those same adapter items.
 */
package com.talderix.gooutdoors.modules.profiles.viewmodels

import android.graphics.Typeface

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import app.ui.MultiModeAdapter

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.utilities.ListDiffCallback
import com.talderix.gooutdoors.utilities.SingleLiveEvent
import com.talderix.gooutdoors.utilities.SortComparator

class LicenseListPageViewModel : GoOutdoorsBaseViewModel() {
    val customers = MutableLiveData<List<Customer>?>().apply { setValue(null) };
    /** The customer whose row was tapped; the list page opens that customer's page once. */
    val selectedCustomer = SingleLiveEvent<Customer>();
    val adapter = MultiModeAdapter(this);
    var typeface: Typeface? = null;

    /**
     * Returns null when the adapter has no items; a position out of range throws, and an item that
     * is not a Customer fails the cast.
     */
    fun getCustomer(position: Int): Customer? = (adapter?.items as List<*>?)?.get(position) as Customer?;

    /**
     * Returns the customer it just made primary, or null when the list was empty or already had a
     * primary user.
     */
    suspend fun selectPrimaryUser():Customer?
    {
        var primary:Customer? =null;
        var customers = dataManager.customers.customerList.sortedWith(SortComparator(13));
        customers.let {
            // Without a primary user the first customer becomes the primary one
            if(!it.isEmpty() && !it.any { c -> c.isPrimaryUser }) {
                primary = customers[0];
                // id!! throws NullPointerException if the chosen customer has no id.
                dataManager.setPrimaryUser(customers[0].id!!);

                // Re-read so any change setPrimaryUser makes to customerList shows in the list
                // used below.
                customers = dataManager.customers.customerList.sortedWith(SortComparator(14));
            }
        };

        adapter?.let {
            // The adapter's order always comes from this comparator, whichever sort produced
            // customers above.
            val sorted = customers.sortedWith(SortComparator(12));
            // The diff compares the old items with sorted, so it must be taken before items is
            // replaced; dispatchUpdatesTo then sends only the changes.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(it.items as List<Any>?, sorted, 1));
            it.items = sorted;
            diffResult.dispatchUpdatesTo(it);
        };

        return primary;
    }
}
