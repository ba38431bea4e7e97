/*
 * Records when each customer's sync categories, each form and the harvest limits were last synced,
 * and compares those times with update times to decide what to fetch. The getModulesToSync,
 * getFormsToSync and getHarvestLimitsToSync methods read the stored dates, while the set...Synced
 * methods change them only in memory. save passes the whole tracker to the DataManager.
 * dataManager is transient, so after Java deserialization it is null and must be set again, as
 * create does, before clear or save persist anything.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.DataManager
import java.util.Date

class SyncTracker internal constructor() : java.io.Serializable {
    private var customerMap: MutableMap<Int, MutableMap<SyncCategory, Date?>> = mutableMapOf()
    private var formMap: MutableMap<Int, Date?> = mutableMapOf()
    /**
     * Date(0) counts as never synced, so any later update date makes getHarvestLimitsToSync return
     * true.
     */
    private var harvestLimitLastSynced: Date = Date(0)

    @Transient
    internal var dataManager: DataManager? = null

    companion object {
        /** A tracker with nothing synced yet. */
        fun getNewObject(): SyncTracker = SyncTracker()

        fun create(moduleDict: Map<Int, MutableMap<SyncCategory, Date?>>,dataManager: DataManager) : SyncTracker {
            var newTracker = SyncTracker()
            newTracker.customerMap = moduleDict.toMutableMap()
            newTracker.dataManager = dataManager
            return newTracker
        }
    }


    /**
     * With a dataManager, this first persists a fresh tracker. For a null customerID it drops all
     * customers and forms, and its harvest date is Date(0). For a given ID it keeps every other
     * entry and empties only that customer. This instance is then cleared the same way in memory,
     * but its harvestLimitLastSynced is left unchanged.
     */
    fun clear(customerID: Int? = null): SyncTracker {
        if (dataManager != null) {
            val newTracker = SyncTracker()

            if (customerID == null) {
                newTracker.customerMap.clear()
                newTracker.formMap.clear()
            } else {
                newTracker.customerMap = customerMap.toMutableMap()
                newTracker.formMap = formMap.toMutableMap()
                newTracker.harvestLimitLastSynced = harvestLimitLastSynced
                newTracker.customerMap[customerID] = mutableMapOf()
            }

            dataManager?.setLastSync(newTracker)
        }

        if (customerID == null) {
            customerMap.clear()
            formMap.clear()
        } else {
            customerMap[customerID] = mutableMapOf()
        }

        return this
    }

    /**
     * A form is returned when it has no stored date or its stored date is strictly earlier. For
     * example, stored 10:00 against updated 11:00 is returned, while equal times are not.
     */
    fun getFormsToSync(lastUpdatedForms: Map<Int, Date>): List<Int> {
        var toSync: MutableMap<Int, Date> = mutableMapOf<Int, Date>()
        lastUpdatedForms.forEach { entry ->
            val lastSynced = formMap[entry.key]
            val updateNeeded = lastSynced?.before(entry.value)
            if (updateNeeded != true && updateNeeded != null) {
                return@forEach
            }
            toSync[entry.key] = entry.value
        }
        return toSync.keys.toList()
    }

    fun getHarvestLimitsToSync(it: Date): Boolean {
        // The comparison is strict, so an equal date means no sync is needed.
        return harvestLimitLastSynced.before(it)
    }

    fun getModulesToSync(
        customerLastUpdated: Map<Int, Map<SyncCategory, Date?>>,
    ) : Map<Int, List<SyncCategory>> {
        val toSync: MutableMap<Int, MutableList<SyncCategory>> = mutableMapOf()
        for(entry in customerLastUpdated) {
            val lastSynced = customerMap[entry.key]
            if (lastSynced != null) {
                for(module in entry.value) {
                    val modID = module.key
                    val updated = module.value
                    val synced = lastSynced[modID]
                    // For example, updated 12:00 and synced 11:00 gives true, and a null updated
                    // date is never requested whatever is stored.
                    val updateNeeded = updated != null && (synced == null || synced.before(updated))
                    if(updateNeeded) {
                       if(toSync[entry.key] == null) {
                           toSync[entry.key] = mutableListOf(modID)
                       } else {
                           toSync[entry.key]?.add(modID)
                       }
                    }
                }
            } else {
                // For a customer with no stored map, every category with a non-null update date is
                // requested.
                toSync[entry.key] = entry.value.filterValues { it!= null }.keys.toMutableList()
            }
        }
        return toSync
    }

    fun save() {
        dataManager?.setLastSync(this)
    }

    fun setFormsSynced(formIds: Map<Int, Date?>) {
        formIds.forEach {
            when (it.value) {
                // Null dates are skipped, so any earlier stored date for that form stays in place.
                null -> null
                else -> {
                    formMap[it.key] = it.value
                }
            }
        }
    }

    fun setHarvestLimitsSynced(harvestLimitsLastUpdated: Date) {
        harvestLimitLastSynced = harvestLimitsLastUpdated
    }

    fun setSyncedByModule(moduleID: SyncCategory, customerID: Int, lastUpdated: Date? = null) {
        when (moduleID) {
            // Forms are tracked per form through setFormsSynced, so this call records nothing for
            // them.
            SyncCategory.Forms -> {}
            else -> {
                if (customerMap[customerID] == null) {
                    customerMap[customerID] = mutableMapOf()
                }
                // A null lastUpdated still leaves the customer with an empty map but stores no
                // date.
                lastUpdated?.let { customerMap[customerID]?.put(moduleID, it) }
            }
        }
    }

}
