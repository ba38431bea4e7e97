/*
 * Handles clicks in four ways, chosen by the selector, and casts the four untyped constructor
 * slots to different types in each branch. Selectors 0 and 1 clear the icon selection in a maps
 * toolbar or measurement view, mark the tapped image button as selected and then run a callback.
 * Selector 2 opens a date picker seeded from a form row's three date fields. Any other selector
 * builds a reporting URL from a harvest tag and stores it in the adapter's view model. Each cast
 * throws at click time if an argument has a different type.
 */
package app.maps.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MapsToolbar
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MeasurementView
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HunterReportingViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DatePickerListener
import com.talderix.gooutdoors.MainApplication
import app.form.GalteZoViewHolder
import app.form.DateSelectionHandler
import app.form.GalteZoAdapter
import app.tag.TagViewHolder
import app.ui.MultiModeAdapter

class MultiClickListener(
    val owner: Any?,
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                val toolbar = owner as MapsToolbar
                val button = target as ImageView
                val listener = extra as () -> Unit
                // The clear runs before this button's background and selected flag are set, so
                // this button ends up selected whatever the clear resets.
                toolbar.clearSelection()
                // A null payload leaves the button with no background.
                val backgroundDrawable = payload as Drawable?
                button.background = backgroundDrawable
                button.isSelected = true
                // The callback runs last, after the button already shows as selected.
                listener.invoke()
            }
            1 -> {
                val measurementView = owner as MeasurementView
                val button = target as ImageView
                val listener = extra as () -> Unit
                measurementView.clearIconSelection()
                val backgroundDrawable = payload as Drawable?
                button.background = backgroundDrawable
                button.isSelected = true
                listener.invoke()
            }
            2 -> {
                val fragment = owner as GalteZoAdapter
                val viewHolder = target as GalteZoViewHolder
                val data = payload as GalteZo
                val questionNumber = data.questionNumber
                val bind = viewHolder.binding
                // The second edit supplies the month and the first edit the day, so the string is
                // month/day/year and matches the pattern parsed below.
                val month = bind.secondView.secondEdit.text
                val day = bind.secondView.firstEdit.text
                val year = bind.secondView.thirdEdit.text
                val dateString = "$month/$day/$year"
                val defaultDate = AppUtils.parseDateWithFormat(dateString, "MM/dd/yyyy")
                val selectedDate = extra as String?
                val displayDate = selectedDate?.let { AppUtils.parseDate(it) } ?: defaultDate ?: java.util.Date()
                val pickerView = bind.root
                val context = pickerView.context
                val handler = DateSelectionHandler(bind, fragment, questionNumber)
                val calendar = java.util.Calendar.getInstance()
                calendar.time = displayDate
                val year2 = calendar.get(java.util.Calendar.YEAR)
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its
                // month argument.
                val month2 = calendar.get(java.util.Calendar.MONTH)
                val day2 = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                // The second argument is the dialog's theme resource
                android.app.DatePickerDialog(context, 2131952105, DatePickerListener(0, handler), year2, month2, day2).show()
            }
            else -> {
                val holder = owner as TagViewHolder
                val tag = payload as HarvestTag
                val adapter = extra as MultiModeAdapter
                // The analytics event is logged and the session expiry task is cancelled before
                // the URL is built.
                AppUtils.logAnalyticsEvent("harvest_tag_tapped")
                holder.webSessionManager.cancelWebSessionExpiryTask()
                val baseUrl = target as String
                // The licensenumber parameter comes from the tag, and the customerid parameter
                // comes from the view model's reportCount value converted to text.
                val uriBuilder = Uri.parse(baseUrl).buildUpon()
                    .appendQueryParameter("licensenumber", tag.licenseNumber)
                    .appendQueryParameter("customerid", (adapter.viewModel as HunterReportingViewModel).reportCount.value.toString())
                    .build()
                val message = "HunterReporting: $uriBuilder"
                // The URL includes the license number, and it is logged only when the application
                // application is ready and DataManager allows data logging.
                if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                    Log.d("HunterReporting", message)
                }
                (adapter.viewModel as HunterReportingViewModel).selectedHunter.value = uriBuilder.toString()
            }
        }
    }
}
