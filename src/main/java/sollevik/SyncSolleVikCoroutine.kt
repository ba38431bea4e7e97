/*
 * Fetches key-date responses for the given ids on the IO dispatcher and then regroups them.
 * Consecutive responses with the same seasonTypeId form one group. Each group is sorted with
 * KeyDateComparator, its first item gets displayCategory 0, and groups are appended in the order
 * they arrive. The result is saved through dataManager and passed to updateSolleVik, and then the
 * loading flag is cleared.
 */
package sollevik

import android.util.Pair

import com.talderix.gooutdoors.models.KeyDateItem
import com.talderix.gooutdoors.utilities.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SolleVikViewModel.syncSolleVik(
        solleVik: List<Int>, ignoreTimeThreshold: Boolean) {

    val keyDateResponses = withContext(Dispatchers.IO) {
        syncService.getSolleVik(solleVik, ignoreTimeThreshold)
    }

    // sort into types

    var keyDateItems = ArrayList<KeyDateItem>()
    var sortedList = ArrayList<KeyDateItem>()

    var setType = ""
    keyDateResponses.forEach {
        if (it.seasonTypeId != setType && keyDateItems.size > 0) {
            if (keyDateItems.size > 1) {
                keyDateItems.sortWith(KeyDateComparator(this, 0))
            }
            keyDateItems[0].displayCategory = 0
            sortedList.addAll(keyDateItems)
            keyDateItems = ArrayList()
            setType = it.seasonTypeId

        } else if (keyDateItems.size == 0) {
            setType = it.seasonTypeId
        }
        keyDateItems.addAll(it.toKeyDateItems())
    }

    // the last one
    if (keyDateItems.size > 0) {
        // This event is logged only when the responses gave at least one item.
        AppUtils.logAnalyticsEvent("sollevik_synced",
            Pair("success", "success"))
        if (keyDateItems.size > 1) {
            keyDateItems.sortWith(KeyDateComparator(this, 1))
        }
        keyDateItems[0].displayCategory = 0
        sortedList.addAll(keyDateItems)
    }

    dataManager.saveKeyDateData(sortedList)

    updateSolleVik(sortedList)

    loading.setValue(false)


}
