/*
 * Builds a HardCardImage for a card by copying its type and both side URLs. It then downloads each
 * side's image through the worker's API service and stores it with the worker's context, back side
 * first.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.HardCardBase
import com.talderix.gooutdoors.models.HardCardImage
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.workers.APIWorker
import java.io.InputStream

suspend fun HardCardImageLambda(worker: APIWorker, card: HardCardBase): HardCardImage? {
    val id = card.hardCardType
    // No request is made when the card has no type or when either URL fails the validity check.
    if (id == null || !AppUtils.isValidUrl(card.backSideUrl) || !AppUtils.isValidUrl(card.frontSideUrl)) return null
    return HardCardImage().apply {
        this.id = id
        printSideImageUrl = card.backSideUrl!!
        frontSideImageUrl = card.frontSideUrl!!
        val backSideImage: InputStream? =
            worker
                .apiService()
                .getImageAsync(printSideImageUrl)
        // A side whose download returns null is skipped and stays unset, and the front is still
        // fetched.
        if (backSideImage != null) setBackSideImage(backSideImage, worker.context)
        val frontSideImage: InputStream? =
            worker
                .apiService()
                .getImageAsync(frontSideImageUrl)
        if (frontSideImage != null) setFrontSideImage(frontSideImage, worker.context)
    }
}
