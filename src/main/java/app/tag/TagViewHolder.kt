package app.tag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.R

/**
 * One harvest tag row (tag_cell): description, deadline and license number, with the whole row
 * as the click target.
 */
class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val webSessionManager = WebSessionManager()
    val container: View = view.findViewById<View>(R.id.tag_container)!!
    val descriptionText: TextView = view.findViewById<TextView>(R.id.tag_description)!!
    val deadlineText: TextView = view.findViewById<TextView>(R.id.tag_deadline)!!
    val numberText: TextView = view.findViewById<TextView>(R.id.tag_number)!!
}
