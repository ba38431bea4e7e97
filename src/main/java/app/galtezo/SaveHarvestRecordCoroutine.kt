/*
 * Passes the harvest request to the fragment's handleSubmitResult with flags false and true.
 */
package app.galtezo

import com.talderix.gooutdoors.models.SaveHarvestRecordRequest

suspend fun saveHarvestRecordCoroutine(fragment: MelbeNoFragment, request: SaveHarvestRecordRequest) {
    fragment.handleSubmitResult(request, false, true);
}
