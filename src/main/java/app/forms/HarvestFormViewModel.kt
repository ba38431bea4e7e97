/*
 * Holds the observable state of a harvest form screen as LiveData, along with the harvest tag and
 * appendix flag it was built with.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class HarvestFormViewModel(
    f: GetFormConfigurationResponse?,
    val harvestTag: HarvestTag?,
    val includeAppendixQuestions: Boolean
): GoOutdoorsBaseViewModel() {
    val selectedHarvest = MutableLiveData<String?>(null)
    /**
     * This field is seeded with the constructor's configuration, so it can start null.
     */
    val formConfigLive = MutableLiveData<GetFormConfigurationResponse?>().apply { value = f }
    val loadingLive = MutableLiveData<Boolean>().apply { value = false }
    val errorLive = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Unlike selectedHarvest, which starts null, this index starts at 0.
     */
    var selectedIndex: Int? = 0
    val savingLive = MutableLiveData<Boolean>().apply { value = false }
    /** True once a submission has failed; the observer shows the failure message and resets it. */
    val submissionFailed = MutableLiveData<Boolean>().apply { value = false }
}
