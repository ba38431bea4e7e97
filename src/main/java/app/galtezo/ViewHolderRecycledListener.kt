/*
 * Releases map state when a row is recycled. Mode 0 handles a FormViewHolder's mapInstance, and
 * other modes handle a MapViewHolder's map. In both cases the map is cleared and its type set to
 * none.
 */
package app.galtezo

import androidx.recyclerview.widget.RecyclerView
import app.form.FormViewHolder
import app.form.MapViewHolder
import com.google.android.gms.maps.GoogleMap

/**
 * Recycler listener that clears the map of a recycled view holder.
 */
class ViewHolderRecycledListener(
    private val mode: Int
) : RecyclerView.RecyclerListener {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                // Holders of another type, or without a map, are left untouched.
                val instance = holder as? FormViewHolder ?: return
                val map = instance.mapInstance ?: return
                map.clear()
                map.mapType = GoogleMap.MAP_TYPE_NONE
            }
            else -> {
                val mapi = holder as? MapViewHolder ?: return
                val map = mapi.map ?: return
                map.clear()
                map.mapType = GoogleMap.MAP_TYPE_NONE
            }
        }
    }
}
