package app.pages2

import android.view.View

class MapTypeClickListener(val fragment: MapPageFragment, val type: Int): View.OnClickListener {

    /**
     * map stays null until the fragment's f receives it, so clicks before then do nothing. Any
     * type other than 0 or 1 uses map type 2.
     */
    override fun onClick(v: View) {
        when {
            type==0 -> fragment.map?.setMapType(1)
            type==1 -> fragment.map?.setMapType(4)
            else -> fragment.map?.setMapType(2)
        }
    }
}
