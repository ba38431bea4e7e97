/*
 * Fetches a form configuration by id and appends it to forms, returning add's result, or null when
 * no response came back.
 */
package app.harvest.filter

import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import java.util.ArrayList

suspend fun ENotchFragment.fetchFormConfig(formId: Int, forms: ArrayList<GetFormConfigurationResponse>): Boolean? {
        val service = preferenceService
        val response = service.getFormConfiguration(formId)
        return if (response != null) forms.add(response) else null
    }
