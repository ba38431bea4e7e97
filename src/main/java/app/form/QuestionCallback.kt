/*
 * Gathers many unrelated callbacks into one function object. The branches of invoke record a
 * picked GPS location or date as a form answer, run Realm write blocks that copy or modify
 * objects, report vehicle changes, and open the waypoint dialog after a map tap. Realm copies go
 * through saveInWrite, which catches failures so one bad object does not stop the rest of a write.
 */
package app.form

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.arcgis.offline.OfflineMapFragment
import app.arcgis.offline.WaypointResultDialogCoroutine
import app.databinding.VehicleFormBinding
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.ModifyRealmObject
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DateFormatPatterns
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Date

// Shared callback: [kind] selects the behaviour, the three slots hold the values captured for it.
class QuestionCallback : (Any?) -> Any? {
    private val kind: Int
    /**
     * The slots are typed Any? and cast in invoke. If a kind is paired with values of other types,
     * the callback fails with a ClassCastException when it runs.
     */
    private val adapter: Any?
    private val question: Any?
    private val binding: Any?

    constructor(formAdapter: FormAdapter, question: FormQuestion, questionBinding: VehicleFormBinding) {
        kind = 1
        binding = questionBinding
        adapter = formAdapter
        this.question = question
    }

    /**
     * The kind must match the branch in invoke whose casts fit these arguments. Any value other
     * than 0 to 5 takes the map-tap branch.
     */
    constructor(adapter: Any?, question: Any?, binding: Any?, kind: Int) {
        this.kind = kind
        this.adapter = adapter
        this.question = question
        this.binding = binding
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = o as GpsCoordinates?
                val formAdapter = adapter as FormAdapter
                val holder = binding as FormViewHolder
                // A null location leaves both the answer and adapter.location unchanged.
                if (coordinates != null) {
                    // The job runs in the fragment's lifecycle scope, so it is cancelled along
                    // with that lifecycle. The answer is stored as the coordinates' JSON.
                    formAdapter.fragment.lifecycleScope.launch(block = UpdateLocationJob(holder, coordinates))
                    val json = coordinates.toJsonString()
                    formAdapter.viewModel.applyAnswer(question as FormQuestion, json)
                    formAdapter.location = coordinates
                }
                return Unit
            }
            1 -> {
                val localDate = o as LocalDate
                val questionBinding = binding as VehicleFormBinding
                val formAdapter = adapter as FormAdapter
                val formQuestion = question as FormQuestion
                val date: Date? = AppUtils.toDate(localDate, null)
                // If AppUtils.toDate returns null, nothing is filled in or answered.
                if (date != null) {
                    val datePatterns = DateFormatPatterns.datePatterns
                    val day = AppUtils.formatDate(date, "dd")
                    val month = AppUtils.formatDate(date, "MM")
                    val year = AppUtils.formatDate(date, "yyyy")
                    val includedBinding = questionBinding.includedBinding
                    includedBinding.firstEdit.setText(day)
                    includedBinding.secondEdit.setText(month)
                    includedBinding.thirdEdit.setText(year)
                    // The fields are filled in the order day, month, year, but the stored answer
                    // is month/day/year. Seats are updated before the answer is applied.
                    val dateString = "$month/$day/$year"
                    formAdapter.updateSeatsAvailable(dateString, questionBinding)
                    formAdapter.viewModel.applyAnswer(formQuestion, dateString)
                }
                return Unit
            }
            // Kinds 2 to 4 reuse the slots as plain arguments in the order shown. The invoke
            // argument supplies the realm or object for the write.
            // These are the write blocks of RealmManager.save for one object and for a list, and
            // of ModifyRealmObject.modifyInRealm.
            2 -> {
                val realm = o as MutableRealm
                saveInWrite(adapter as RealmManager, question as RealmObject, binding as UpdatePolicy, realm)
                return Unit
            }
            3 -> {
                val realm = o as MutableRealm
                (adapter as List<RealmObject>).forEach {
                    // Here the list sits in the adapter slot and the RealmManager in the question
                    // slot, the reverse of kind 2. Each object is saved on its own, so a failed
                    // copy skips only that object.
                    saveInWrite(question as RealmManager, it, binding as UpdatePolicy, realm)
                }
                return Unit
            }
            // Returns whatever modifyAndCopy returns, using the block from the adapter slot and
            // the realm from the question slot.
            4 -> return with(ModifyRealmObject) {
                (adapter as Function1<RealmObject, Unit>).modifyAndCopy(question as MutableRealm, binding as UpdatePolicy, o as RealmObject)
            }
            5 -> {
                val vehicle = o as CustomerWMAVehicles?
                val previousValue = adapter as Ref.ObjectRef<CustomerWMAVehicles?>
                val doOnDataChanged = question as Function1<CustomerWMAVehicles?, Unit>
                val view = binding as VehicleRegistrationQuestionView
                // A report is dropped only when it equals the previous vehicle and has the same
                // color. Two nulls in a row count as a repeat.
                if (previousValue.element == vehicle) {
                    val previousVehicle = previousValue.element
                    if (previousVehicle?.color == vehicle?.color) {
                        return Unit
                    }
                }
                var customerWMAVehicles: CustomerWMAVehicles? = null
                if (vehicle != null) {
                    // Outside edit mode, a reported vehicle is flagged to save before the callback
                    // sees it.
                    if (!view.isEditing) {
                        vehicle.save = true
                    }
                    customerWMAVehicles = vehicle
                }
                doOnDataChanged.invoke(customerWMAVehicles)
                // The previous value is updated after the callback, so the next report is compared
                // against this one.
                previousValue.element = vehicle
                return Unit
            }
            else -> {
                val booleanValue = o as Boolean
                val fragment = adapter as OfflineMapFragment
                val mapView = question as MapView
                val event = binding as SingleTapConfirmedEvent
                // The dialog coroutine runs on the main dispatcher in the fragment's lifecycle
                // scope. It receives the map, the boolean result and the tap event.
                fragment.lifecycleScope.launch(Dispatchers.Main, block = WaypointResultDialogCoroutine(mapView, booleanValue, fragment, event, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }

    /** Copies realmObject into the write; a failed copy is logged and skipped. */
    private fun saveInWrite(realmManager: RealmManager, realmObject: RealmObject, updatePolicy: UpdatePolicy, realm: MutableRealm) {
        try {
            // The copy uses the caller's update policy inside RealmManager.modify. Logging happens
            // only when MainApplication is initialized and DataManager allows logging.
            realmManager.modify(realm, realmObject) {
                realm.copyToRealm(it, updatePolicy)
            }
        } catch (e: Exception) {
            val message = "Error saving ${realmObject::class.java.simpleName} $realmObject"
            if (MainApplication.isInitialized() &&
                DataManager(MainApplication.getInstance()).shouldLogData()
            ) {
                Log.e("RealmManager", message)
            }
        }
    }
}
