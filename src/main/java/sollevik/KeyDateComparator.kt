package sollevik

import com.talderix.gooutdoors.models.KeyDateItem
import com.talderix.gooutdoors.utilities.AppUtils

/**
 * Orders the key dates of one season type by date, earliest first; a date that can't be read
 * sorts first. kind tells the two places in syncSolleVik apart and does not change the order.
 */
class KeyDateComparator(val viewModel: SolleVikViewModel, val kind: Int) : Comparator<KeyDateItem> {
    override fun compare(lhs: KeyDateItem, rhs: KeyDateItem): Int =
        compareValues(lhs.date?.let { AppUtils.parseDate(it) }, rhs.date?.let { AppUtils.parseDate(it) })
}
