/*
 * Handles clicks that switch the map fragment's screen between the list and the map container.
 * Mode 0 shows the RecyclerView and hides the container, and any other mode does the reverse.
 */
package app.obletro.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.R

class ViewToggleListener
    (val owner: ObleTroMapFragment,val view: View, val mode: Int) : View.OnClickListener {
    // Both panes are looked up in the view passed at construction, not in the clicked view.
    override fun onClick(it: View) {
        when(mode) {
            0 ->  {
                owner.binding.leftButton.setBackgroundResource(R.drawable.border_layout)
                // The side being shown gets the border drawable, and the other button gets a
                // numeric resource id instead.
                owner.binding.rightButton.setBackgroundResource(2131099830)
                (view.findViewById<View>(R.id.list_view) as RecyclerView).visibility = View.VISIBLE
                (view.findViewById<View>(R.id.fragment_container_view_tag) as FrameLayout).visibility =  View.GONE

            }
            else -> {
            owner.binding.rightButton.setBackgroundResource(R.drawable.border_layout)
            owner.binding.leftButton.setBackgroundResource(2131099830)
            (view.findViewById<View>(R.id.list_view) as RecyclerView).visibility = View.GONE
            (view.findViewById<View>(R.id.fragment_container_view_tag) as FrameLayout).visibility =  View.VISIBLE
                }
            }
        }
    }
