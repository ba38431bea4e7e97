/*
 * Makes the same handleSubmitResult call as saveHarvestRecordCoroutine, but with the third
 * argument false.
 */
package app.galtezo

import com.talderix.gooutdoors.models.SaveHarvestRecordRequest

suspend fun saveHarvestRecordOfflineCoroutine(fragment: MelbeNoFragment, request: SaveHarvestRecordRequest) {
    fragment.handleSubmitResult(request, false, false);
}
