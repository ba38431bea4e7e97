/*
 * Routes an incoming value to one of five handlers picked by the kind code fixed at construction,
 * casting the stored owner and extra to the types that handler needs. Kinds 0 to 3 take the second
 * argument as text and write it into form answers, address state, filter selections or a selected
 * customer id, and they return Unit. The remaining branch treats all four values as Realm handles,
 * builds the parent object from them and returns it after a type check.
 */
package app.form

import com.talderix.gooutdoors.models.AddressFormHelper
import app.databinding.HarvestTagsBinding
import app.filters.FilterSheetState
import app.harvest.filter.ENotchFragment
import com.talderix.gooutdoors.models.AddressPart
import com.talderix.gooutdoors.models.Address
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.Filter
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import dispatch.MultiTaskRunner
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassKey
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmObjectT
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * Owner and extra have no fixed type, so each branch casts them, and a pairing that does not match
 * the kind throws ClassCastException.
 */
class AnswerCallback(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?
) : Function2<Any, Any, Any?> {
    override operator fun invoke(code: Any, text: Any): Any? {
        when (kind) {
            0 -> {
                val answer = text as String
                val adapter = owner as GalteZoAdapter
                val question = extra as GalteZo
                // Keyed by question number, so a later answer to the same question replaces the
                // earlier one.
                adapter.galteZo.answers[question.questionNumber] = answer
                return Unit
            }
            1 -> {
                val selected = text as String
                val codeTable = owner as FormQuestion
                val adapter = extra as FormAdapter
                val existing = codeTable.answer
                val callback = CompositeAnswerCallback(codeTable, adapter)
                // The stored answer and the new selection go to the address helper as a STATE
                // change, and CompositeAnswerCallback receives what it produces.
                AddressFormHelper.create().addressChangedFunction(
                    existing,
                    selected,
                    AddressPart.STATE,
                    callback
                )
                return Unit
            }
            2 -> {
                val value = text as String
                val filter = owner as Filter
                val sheet = extra as FilterSheetState
                var sf = SelectedFilter()
                sf.filterType = filter.id
                sf.filterValue = value
                // Keyed by filter id, so choosing again for the same filter replaces the previous
                // SelectedFilter.
                sheet.sheet.filtersByKey.put(filter.id, sf)
                return Unit
            }
            3 -> {
                val idText = text as String
                val fragment = owner as ENotchFragment
                val binding = extra as HarvestTagsBinding
                // Text that is not an integer gives null, so nothing is set and Unit is still
                // returned; "42" sets the id to 42, while "abc" changes nothing.
                val parsed = idText.toIntOrNull()
                parsed?.let {
                    val id = it.toInt()
                    fragment.viewModel.selectedCustomerId = id
                    var runner = MultiTaskRunner(8, fragment, idText)
                    // Posting queues the runner on the view's message queue, so it runs after the
                    // id above is already stored.
                    binding.root.post(runner)
                }
                return Unit
            }
            else -> {
                // Any kind above 3 lands here, and all four arguments must then be the Realm types
                // cast below.
                // The block of EmbeddedRealmObject.parent: the parent object of the given class.
                val key = code as ClassKey
                val valueRef = text as NativePointer<RealmObjectT>
                val reference = owner as RealmObjectReference<*>
                val extra2 = extra as KClass<*>
                // A class key missing from the schema fails here, and the message names the
                // requested class rather than the key.
                val classMetadata = reference.owner.schemaMetadata[key]
                    ?: throw IllegalArgumentException("Parent class not defined in the Realm schema: ${extra2.qualifiedName}")
                // Throws NullPointerException if the schema entry has no class.
                val clazz = classMetadata.clazz!!
                val parent = RealmObjectReference(
                    classMetadata.className,
                    clazz as KClass<BaseRealmObject>,
                    reference.owner,
                    reference.mediator,
                    valueRef
                ).toRealmObject() as TypedRealmObject
                // The object is built before its type is checked, so a parent of another class
                // ends in ClassCastException rather than being returned.
                if (!extra2.isInstance(parent)) {
                    throw ClassCastException("${clazz.qualifiedName} cannot be cast to ${extra2.qualifiedName}")
                }
                return parent
            }
        }
    }
}
