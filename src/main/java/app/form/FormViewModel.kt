package app.form

import androidx.lifecycle.MutableLiveData
import app.obletro.ui.ActionDispatcher
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The harvest report forms a user can pick from, and which customers may submit the forms that
 * require linked licences.
 */
class FormViewModel : GoOutdoorsBaseViewModel() {

    /** The forms listed, in stored order. */
    val formConfigurations = MutableStateFlow<List<GetFormConfigurationResponse>>(emptyList())

    /** The form tapped; the page opens it and sets this back to null. */
    val formConfiguration = MutableLiveData<GetFormConfigurationResponse?>()

    /** Customer id to the ids of the restricted forms that customer's licences allow. */
    val allowedUsers = MutableStateFlow<Map<Int, List<Int>>>(emptyMap())

    /**
     * Built on first read, once the services are assigned; the forms are loaded then. A form that
     * requires linked licences no customer has is left out.
     */
    val adapter: MultiTypeListAdapter by lazy {
        allowedUsers.value = service().getCustomerLicenses().getCustomersRestrictedHarvestForms(config)
        val hidden = ActionDispatcher(4, this)
        formConfigurations.value = service().getGameCheckForms().filterNot { hidden(it) as Boolean }
        MultiTypeListAdapter(2, this)
    }

    fun service(): DataManager = dataManager
}
