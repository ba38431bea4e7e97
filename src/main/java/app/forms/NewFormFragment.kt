package app.forms

import android.os.Bundle
import app.galtezo.MelbeNoFragment
import app.wma.WmaInfo
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag

/**
 * The report page for a form. Every argument is written, null or false ones too; the page reads
 * them in onCreate.
 */
fun newFormFragment(
    response: GetFormConfigurationResponse,
    harvestTag: HarvestTag? = null,
    isFeralSwineForm: Boolean = false,
    credentials: ExemptHunterCredentials? = null,
    wmaInfo: WmaInfo? = null,
    isCdmap: Boolean = false,
    isFeedback: Boolean = false,
): MelbeNoFragment {
    val fragment = MelbeNoFragment()
    fragment.arguments = Bundle().apply {
        putInt("form", response.formId)
        putParcelable("harvestTag", harvestTag)
        putBoolean("isFeralSwineForm", isFeralSwineForm)
        putParcelable("exemptReportingInfo", credentials)
        putParcelable("wmaFormInfo", wmaInfo)
        putBoolean("isCDMAP", isCdmap)
        putBoolean("isFeedback", isFeedback)
    }
    return fragment
}
