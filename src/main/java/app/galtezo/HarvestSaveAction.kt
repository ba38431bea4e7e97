/*
 * Submit action that launches a coroutine on the fragment's lifecycle scope with the main
 * dispatcher, posts loading as true, then calls handleSubmitResult with the request, true and
 * navigateBack. Both kind branches do the same work, and the coroutine is cancelled along with the
 * fragment's lifecycle scope.
 */
package app.galtezo

import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HarvestSaveAction(
    private val f: MelbeNoFragment,
    private val req: SaveHarvestRecordRequest,
    private val navigateBack: Boolean,
    private val kind: Int
) : ()->Unit {
    override fun invoke() {
        when (kind) {
            0 -> f.lifecycleScope.launch(Dispatchers.Main) {
                f.harvestViewModel.loadingLive.postValue(true)
                f.handleSubmitResult(req, true, navigateBack)
            }
            else -> f.lifecycleScope.launch(Dispatchers.Main) {
                f.harvestViewModel.loadingLive.postValue(true)
                f.handleSubmitResult(req, true, navigateBack)
            }
        }
    }
}
