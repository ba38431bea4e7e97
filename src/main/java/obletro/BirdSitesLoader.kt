package obletro

import birdsites.BirdSite
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity
import kotlin.jvm.internal.Ref

/** Loads the trail checklist for [activity] into [sites]; null when the activity has no repository. */
class BirdSitesLoader(
    private val sites: Ref.ObjectRef<List<BirdSite>?>,
    private val activity: BirdTrialInfoActivity,
) {
    suspend fun load() {
        sites.element = activity.repository?.getSites()
    }
}
