/*
 * Handles clicks for several unrelated screens through one listener, with the integer kind
 * choosing the branch. Each branch casts the three untyped constructor values to the types it
 * expects, so a listener built with values of other types throws ClassCastException on click.
 * Branches cover bird checklist toggles, form date and location pickers, page redirects, report
 * viewing, group check-in, onboarding, and naming an offline map download. Kind 7, and any other
 * kind without a branch, falls to the map download branch.
 */
package app.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DialogButtonListener
import app.data2.InAppMessageController
import app.databinding.VehicleFormBinding
import app.form.FormAdapter
import app.form.QuestionCallback
import app.home.ListViewFragment
import app.license.PageEventData
import app.offline.OfflineArcGISMapHelper
import app.groupcheckin.GroupCheckInCustomer
import app.offline.CacheDownloadJob
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.BirdRecord
import com.talderix.gooutdoors.models.ObleTroData
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.Report
import com.talderix.gooutdoors.models.E_BirdResponse
import com.talderix.gooutdoors.models.Taxonomy
import com.talderix.gooutdoors.modules.wma.viewmodels.GroupWMACheckInViewModel
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DatePickerListener
import com.talderix.gooutdoors.utilities.ListDiffCallback
import com.talderix.gooutdoors.utilities.TrialCheckOrTileDecodeTask
import com.talderix.gooutdoors.utilities.TrialWriteTask
import io.realm.kotlin.types.RealmList
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import trials.TrialData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ActionClickListener(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : View.OnClickListener {

    /**
     * The branch is picked on every click from kind alone; the view is used only by kinds 8, 9 and
     * the map download branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = first as PlaceholderHolder
                val data = second as E_BirdResponse
                val adapter = third as MultiModeAdapter

                val item = holder.binding
                val isChecked = item.checkBox.isChecked

                // The checkbox and data.isChecked are flipped together so the model matches the
                // row. Checking starts a TrialCheckOrTileDecodeTask with a TrialData built from
                // comName, and unchecking starts a TrialWriteTask with comName and 0. comName!!
                // throws if the name is null.
                if (!isChecked) {
                    item.checkBox.isChecked = true
                    data.isChecked = true
                    val dataObject = TrialData(data.comName!!, adapter.items as String, "", null, null, null)
                    TrialCheckOrTileDecodeTask(Ref.IntRef(), holder.contentHelper, dataObject, item.root.context).execute()
                    // Redraws every row of the adapter, not just this one, so other rows bound to
                    // the same data also update.
                    adapter.notifyDataSetChanged()
                } else {
                    item.checkBox.isChecked = false
                    data.isChecked = false
                    TrialWriteTask(holder.contentHelper, data.comName!!, 0).execute()
                    adapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val feedingPageFragment = first as FeedingPageViewHolder
                val checkListAdapter = second as CheckListAdapter
                val tax = third as Taxonomy

                // Acts as an expand/collapse toggle: a visible nested list is hidden, otherwise it
                // is shown and rebuilt from scratch.
                if (feedingPageFragment.listView.visibility == View.VISIBLE) {
                    feedingPageFragment.listView.visibility = View.GONE
                } else {
                    feedingPageFragment.listView.visibility = View.VISIBLE
                    val obleTroData = checkListAdapter.ebird as ObleTroData
                    // Keeps only birds whose taxonomicBreakdown equals this taxonomy's id; null
                    // entries never match.
                    val list = obleTroData.birds?.filter {
                        tax.id == it?.taxonomicBreakdown
                    }
                    if (list != null) {
                        feedingPageFragment.listView.layoutManager =
                            LinearLayoutManager(checkListAdapter.context, LinearLayoutManager.VERTICAL, false)
                        // The nested adapter reuses the outer adapter's context and items list, so
                        // both work on the same list instance. Birds are sorted by name, and null
                        // names sort first.
                        feedingPageFragment.listView.adapter = CheckListAdapter(
                            checkListAdapter.context,
                            list.sortedWith(compareBy { it?.name }),
                            checkListAdapter.items as ArrayList<BirdRecord>
                        )
                    }
                }
            }

            2 -> {
                val holder = first as CheckRowViewHolder
                val bird = second as BirdRecord
                val adapter = third as CheckListAdapter

                val item = holder.binding

                // Same toggle as kind 0, but the TrialData takes name and audubonLink from the
                // bird record, and no model flag or adapter refresh is touched.
                if (!item.checkBox.isChecked) {
                    item.checkBox.isChecked = true
                    val dataObject = TrialData(bird.name.toString(), bird.audubonLink.toString(), "", null, null, null)

                    TrialCheckOrTileDecodeTask(Ref.IntRef(), holder.service, dataObject, adapter.context).execute()
                } else {
                    item.checkBox.isChecked = false
                    TrialWriteTask(holder.service, bird.name.toString(), 0).execute()
                }
            }

            3 -> {
//            Vehicle Date Picker
                val formAdapter = first as FormAdapter
                val dialog = second as VehicleFormBinding
                val question = third as FormQuestion

                // The text fields are joined as secondEdit/firstEdit/thirdEdit and read as
                // MM/dd/yyyy, so secondEdit holds the month, firstEdit the day and thirdEdit the
                // year.
                val date = AppUtils.parseDateWithFormat(
                    "${dialog.includedBinding.secondEdit.text}/${
                        dialog.includedBinding.firstEdit.text
                    }/${dialog.includedBinding.thirdEdit.text}", "MM/dd/yyyy"
                )

                // A parsable saved answer wins over the typed fields; today is the last fallback
                val answerDate: Date? = question.answer?.let { AppUtils.parseDate(it) }
                val validDate = answerDate ?: date ?: Date()
                val callback = QuestionCallback(formAdapter, question, dialog)
                val cal = Calendar.getInstance()
                cal.time = validDate
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so
                // month is passed on without adjustment.
                val datePickerDialog = DatePickerDialog(
                    formAdapter.fragment.requireContext(),
                    R.style.DatePickerDialogCustom,
                    DatePickerListener(0, callback),
                    year, month, day
                )
                datePickerDialog.show()

                // The picker's bounds are set after show(); they come from the WMA's available
                // dates when there are any, otherwise from the question's valid range.
                val wmaInfo = formAdapter.fragment.wmaInfo
                val availableDateList = wmaInfo?.getAvailableDates()

                if (availableDateList.isNullOrEmpty()) {
                    val today = System.currentTimeMillis()
                    // A null bound falls back to roughly now: a null max becomes today + 1 ms and
                    // a null min becomes today - 1 ms, so only the current day can be picked. A
                    // bound equal to LocalDate.MAX or LocalDate.MIN leaves that side of the picker
                    // unlimited.
                    val (min, max) = question.validDateRange
                    max?.let {
                        if (it != LocalDate.MAX) {
                            val minTime = it.atStartOfDay()
                            minTime?.let { time ->
                                val ss = ZoneId.systemDefault().rules
                                // The bound is the start of that day in the system zone, turned
                                // into epoch milliseconds. For example, a LocalDateTime that is
                                // 86,400 seconds past epoch in a UTC zone gives 86,400,000.
                                val mili = time.toEpochSecond(ss.getOffset(time)) * 1000
                                datePickerDialog.datePicker.maxDate = mili
                            }
                        }
                    } ?: run {
                        datePickerDialog.datePicker.maxDate = today + 1
                    }
                    min?.let {
                        if (it != LocalDate.MIN) {
                            val minTime = it.atStartOfDay()
                            minTime?.let { it1 ->
                                val mili = it1.toEpochSecond(ZoneId.systemDefault().rules.getOffset(it1)) * 1000
                                datePickerDialog.datePicker.minDate = mili
                            }
                        }
                    } ?: run {
                        datePickerDialog.datePicker.minDate = today - 1
                    }
                } else {
                    // The first and last entries are taken as the lower and upper bounds, so they
                    // only span the range if the list is in ascending order. A null entry's bound
                    // falls back to now.
                    datePickerDialog.datePicker.minDate = availableDateList.firstOrNull()?.time ?: System.currentTimeMillis()
                    datePickerDialog.datePicker.maxDate = availableDateList.lastOrNull()?.time ?: System.currentTimeMillis()
                }
            }

            4 -> {
//            Vehicle Location
                val adapter = first as FormAdapter
                val latEt: TextView = second as EditText
                val longET: TextView = third as EditText
                // requestLocation may return null; the safe call then yields null and both fields
                // show the text "null".
                val location = (adapter.fragment.activity as MainActivity).requestLocation()
                latEt.text = (location?.latitude).toString()
                longET.text = (location?.longitude).toString()
            }

            5 -> {
                val pages = first as RealmList<Page>?
                val view = second as ListViewFragment
                val mainActivity = third as MainActivity

                // Takes the first page whose name equals the current page's buttonRedirect.
                // Nothing happens if pages is null or no page matches.
                val buttonRedirectedPage = pages?.find { it.name == view.page?.buttonRedirect }
                buttonRedirectedPage?.let {
                    mainActivity.changeFragmentByPage(it)
                }
            }

            6 -> {
                val customerDailies = first as PageEventData
                val reportObject = second as Report
                val v = third as Button
                // A null path means no stored report for this customer and report name, and the
                // report's error text is shown instead.
                val file = customerDailies.dataManager
                    .getCustomerReportsRecordPath(customerDailies.viewModel.customerId, reportObject.name)

                if (file != null) {
                    // Creating a Page object
                    val pageViewReport = Page().apply {
                        pageClass = "PdfDetailPage"
                        title = reportObject.buttonTitle ?: ""
                        type = 2
                    }
                    // Nothing is shown if the mainActivity holder's value is null.
                    customerDailies.mainActivity.value?.showFragment(
                        InAppMessageController.createMediaViewerFragment(
                            file,
                            false,
                            true
                        ), pageViewReport
                    )
                } else {
                    // Show an error toast with the message from the reportObject
                    Toast.makeText(v.context, reportObject.error, Toast.LENGTH_SHORT).show()
                }
            }

            8 -> {
                // Check In Click
                val adapter = first as MultiTypeListAdapter
                val member = second as GroupCheckInCustomer
                val binding = third as CheckInViewHolder
                // The button's label decides the action: "Add" selects the member, and any other
                // label deselects.
                val str = (view as Button).text.toString()
                val viewModel = adapter.viewModel as GroupWMACheckInViewModel
                // A full group only blocks adding; removing a member is still allowed while the
                // group is full.
                if (viewModel.isGroupFull() && str == "Add") {
                    val alert = AlertDialog.Builder(binding.binding.root.context, R.style.AlertDialogCustom)
                    alert.setTitle("Attention")
                    alert.setMessage("Maximum group members reached, please remove a hunter from your group to add this hunter to your group.")
                    alert.setPositiveButton("Okay", DialogButtonListener(22))
                    alert.show()
                } else {
                    val updateCheck = (str == "Add")
                    // A copy is edited so the entry in the current list is not changed before the
                    // diff compares old and new lists. A submitted member keeps its old
                    // isSelected.
                    val members = member.copy()
                    if (!member.isSubmitted) {
                        members.isSelected = updateCheck
                    }
                    // The edited member replaces the old entry with the same customerId, and the list
                    // is re-sorted by customerId so rows keep stable positions. If members is null,
                    // the result is null.
                    val limitList = (viewModel.members.value?.toMutableList())?.apply { removeIf { it.customerId == member.customerId } }
                    limitList?.add(members)
                    val arrayList = limitList?.sortedWith(compareBy { it.customerId })
                    val value = viewModel.members.value
                    val result = arrayList
                    // The diff runs between the previous list and the new sorted list, and is
                    // dispatched after the new list is stored. The adapter then animates only the
                    // rows that changed.
                    val it = DiffUtil.calculateDiff(ListDiffCallback(value, result, 1))
                    viewModel.members.value = arrayList
                    it.dispatchUpdatesTo(adapter)
                }
            }

            9 -> {
                val activity = first as MainActivity
                val dialog = second as ConstraintLayout
                val callback = third as (View) -> Unit
                // Turns onboarding on and hides the tour's end, next and previous controls before
                // handing control to the callback with the clicked view. Each findViewById!!
                // throws if that id is missing from the layout.
                activity.setOnboardingVisible(true)
                dialog.findViewById<TextView>(R.id.end_tour)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.next)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.previous)!!.visibility = View.GONE
                callback(view!!)
            }

            else -> {
                val cacheView = this.first as OfflineArcGISMapHelper
                val cacheBottomSheet = second as Dialog
                // The keyboard is hidden before the name is checked, so it closes even when the name
                // is rejected.
                cacheView.utils.hideKeyboardInView(cacheView.binding.mapView)
                // The Editable is passed to CacheDownloadJob as it is, so its content is read when
                // the job uses it, not copied here.
                val text = cacheBottomSheet.findViewById<EditText>(R.id.etMapName)!!.text
                val context = third as Context

                // An empty name is rejected. A name that matches an existing file or folder in the
                // app's external cache directory is also rejected, which keeps downloads from
                // overwriting each other.
                if (text.length == 0) {
                    Toast.makeText(context, "Please enter map name", Toast.LENGTH_SHORT).show()
                } else if (File(context.externalCacheDir, text.toString()).exists()) {
                    Toast.makeText(context, "Map Name already exists. Please use another name.", Toast.LENGTH_SHORT).show()
                } else {
                    // The sheet is closed only once the name is accepted, so a rejected name
                    // leaves it open for another try.
                    cacheBottomSheet.dismiss()
                    AppUtils.logAnalyticsEvent("map_download_name_entered")
                    // The job runs in the view model's scope, so it is cancelled when that view
                    // model is cleared.
                    cacheView.getViewModel().viewModelScope.launch { CacheDownloadJob(cacheView, text).start() }
                }
            }
        }
    }
}
