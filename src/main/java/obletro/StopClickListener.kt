/*
 * Turns a tap on a stop's button into a view intent for the link its kind picks.
 */
package obletro

import android.content.Intent
import android.net.Uri
import android.view.View
import com.talderix.gooutdoors.models.Stop
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity

/** 0 opens the stop's eBird page, 1 its fee page, 2 directions to it. */
class StopClickListener(
    private val stop: Stop,
    private val activity: BirdTrialInfoActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 2 for a stop at 44.5,-72.1 named Lake Trail gives
        // geo:0,0?q=44.5,-72.1(Lake%20Trail).
        val link = when (kind) {
            0 -> stop.eBirdLink
            1 -> stop.feeLink
            else -> "geo:0,0?q=${stop.latitude},${stop.longitude}(${Uri.encode(stop.name ?: "")})"
        }
        // A stop without that link opens nothing.
        if (!link.isNullOrBlank()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
