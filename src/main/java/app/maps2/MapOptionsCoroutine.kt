package app.maps2

import androidx.appcompat.app.AlertDialog
import app.offlinemap.OfflineMaps
import kotlinx.coroutines.CoroutineScope

/**
 * The options of a stored map (MapListObserver's selectedPage case): update it, which queues its
 * offline sync, or delete it, which asks first through the errorMessage case.
 */
fun MapOptionsCoroutine(owner: MapCategoryFragment, map: OfflineMaps): suspend CoroutineScope.() -> Unit = {
    AlertDialog.Builder(owner.requireContext())
        .setTitle(map.name)
        .setItems(arrayOf("Update Map", "Delete")) { _, which ->
            if (which == 0) {
                owner.enqueueOfflineSync(map.name)
            } else {
                owner.viewModel.errorMessage.value = owner.viewModel.mapCategories.value?.indexOf(map)
            }
        }
        .show()
}
