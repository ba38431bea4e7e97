package base

import com.talderix.gooutdoors.models.HarvestRecord
import listadapters.ListAdapterBase

/**
 * Base of the harvest history adapters: rows are harvest records, and a submitted list keeps only
 * its records.
 */
abstract class HarvestTagAdapter : ListAdapterBase() {
    abstract fun setItems(data: List<HarvestRecord>)

    override fun submitList(list: List<*>) {
        setItems(list.filterIsInstance<HarvestRecord>())
    }
}
