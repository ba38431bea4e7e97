/*
 * Hands the harvest request to the fragment's submitSwineTransport and does nothing else.
 */
package app.galtezo

import com.talderix.gooutdoors.models.SaveHarvestRecordRequest

suspend fun saveHarvestRecordServiceCoroutine(fragment: MelbeNoFragment, request: SaveHarvestRecordRequest) {
    fragment.submitSwineTransport(request)
}
