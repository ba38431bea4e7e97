package app.forms

import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.services.RealmManager
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmList

// mode 0: question alias is in the list, 1: form id is not in the list, 2: form id is in the list, otherwise: realm write
class FormFilterPredicate(private val allValues: RealmList<Any>, private val mode: Int) : (Any) -> Any? {
    override fun invoke(q: Any): Any? {
        when (mode) {
            // Each mode casts q to its own type, so passing the wrong type throws
            // ClassCastException.
            0 -> return allValues.contains((q as FormQuestion).alias)
            // A form with no formID is never found in the list, so this mode keeps it.
            1 -> return !allValues.contains((q as GetFormConfigurationResponse).formInformation?.formType?.formID)
            2 -> return allValues.contains((q as GetFormConfigurationResponse).formInformation?.formType?.formID)
            else -> return RealmManager.writeFormConfigurations(allValues, q as MutableRealm)
        }
    }
}
