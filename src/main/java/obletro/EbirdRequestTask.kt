package obletro

import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity
import com.talderix.gooutdoors.services.EbirdApi

/** Asks eBird for the birds recently seen around the stop and keeps them as the activity's common birds. */
class EbirdRequestTask(
    private val activity: BirdTrialInfoActivity,
    private val api: EbirdApi,
) {
    suspend fun run() {
        val response = api.getEbirdData(activity.url, activity.apiKey.toString(), activity.latitude, activity.longitude).execute()
        response.body()?.let { activity.commonBirds.addAll(it) }
    }
}
