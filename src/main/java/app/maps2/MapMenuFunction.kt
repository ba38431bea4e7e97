/*
 * Shows a popup anchored on the tapped view with a single Update All Maps item, whose id 1 is the
 * one UpdateAllMenuListener checks.
 */
package app.maps2

import android.view.View
import android.widget.PopupMenu

class MapMenuFunction(
    private val fragment: MapCategoryFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val popupMenu = PopupMenu(fragment.getContext(), view)
        popupMenu.getMenu().add(0, 1, 0, "Update All Maps")
        popupMenu.setOnMenuItemClickListener(UpdateAllMenuListener(fragment))
        popupMenu.show()
    }
}
