package harvest

import android.view.View

/** What a harvest record row asks of its list: the click listener and each row's visibility. */
interface ItemClickHandler {
    fun getRecordClickListener(): View.OnClickListener

    fun getRowVisibility(rowValue: Int): Int
}
