package obletro

import android.content.Intent
import android.net.Uri
import android.view.View
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity

/** Opens a link of the stop shown: 1 its information page, otherwise its wildlife highlights page. */
class InfoClickListener(private val activity: BirdTrialInfoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val stop = BirdTrialInfoActivity.x ?: return
        val link = if (kind == 1) stop.infoLink else stop.wildlifeHighlightsLink
        if (!link.isNullOrBlank()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
