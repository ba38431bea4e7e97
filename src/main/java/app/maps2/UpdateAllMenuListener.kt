package app.maps2

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.offlinemap.OfflineMaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateAllMenuListener(
    private val owner: MapCategoryFragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Id 1 is the "Update All Maps" entry; every click is consumed, since true is always
        // returned.
        if (menuItem.itemId == 1) {
            val items = owner.viewModel.mapCategories.value as List<OfflineMaps>?
            if (items != null) {
                for (offlineMaps in items) {
                    // Each map gets its own IO coroutine that queues an offline sync under the map's
                    // name (its path); the coroutines are cancelled with the fragment.
                    owner.lifecycleScope.launch(Dispatchers.IO) {
                        owner.enqueueOfflineSync(offlineMaps.name)
                    }
                }
            }
        }
        return true
    }
}
