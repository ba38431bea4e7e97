package app.forms

import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

// mode 0: question alias is in the list, 1: form id is not in the list, 2: form id is in the list, otherwise: realm write
class FormFilterPredicate(private val allValues: RealmList<Any?>, private val mode: Int) : (Any) -> Any? {
    override fun invoke(q: Any): Any? {
        when (mode) {
            // Each mode casts q to its own type, so passing the wrong type throws
            // ClassCastException.
            0 -> return allValues.contains((q as FormQuestion).alias)
            // A form with no formID is never found in the list, so this mode keeps it.
            1 -> return !allValues.contains((q as GetFormConfigurationResponse).formInformation?.formType?.formID)
            2 -> return allValues.contains((q as GetFormConfigurationResponse).formInformation?.formType?.formID)
            else -> {
                // The write block of RealmManager.save for a list.
                val realm = q as MutableRealm
                allValues.forEach { realm.copyToRealm(it as RealmObject, UpdatePolicy.ALL) }
                return Unit
            }
        }
    }
}
