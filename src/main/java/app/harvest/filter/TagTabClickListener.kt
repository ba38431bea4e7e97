/*
 * Maps a fixed tab index to a tag tab on the tag page: 0 is Available, 1 Notched, 2 All, and any
 * other index History.
 */
package app.harvest.filter

import android.view.View
import com.talderix.gooutdoors.models.TagTab

class TagTabClickListener(private val target: ENotchFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> target.onTabSelected(TagTab.Available)
            1 -> target.onTabSelected(TagTab.Notched)
            2 -> target.onTabSelected(TagTab.All)
            else -> target.onTabSelected(TagTab.History)
        }
    }
}
