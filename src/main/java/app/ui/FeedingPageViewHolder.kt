package app.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A taxonomy row of the bird checklist (feeding_page): its name, the tappable row and the list below it. */
class FeedingPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var nameText: TextView
    lateinit var rowLayout: RelativeLayout
    lateinit var listView: RecyclerView
}
