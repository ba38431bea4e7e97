/*
 * Builds an update prompt whose content depends on a mode read from the fragment arguments in
 * onCreate, before onCreateView inflates the layout. Forced mode shows the incompatibility title
 * and message with one button. Reminder mode fills its texts from the first stored
 * UpdateInformation and the general update labels, and shows two buttons. Clicks go to
 * UpdateDialogClickListener or ClickDispatcher. After the view exists, onViewCreated calls
 * matchParentWidth.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonsTextBinding
import app.ui.ClickDispatcher
import panels.PanelSwitchMap
import com.talderix.gooutdoors.models.PriorityLevel
import com.talderix.gooutdoors.models.UpdateInformation
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.services.formatAs
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DateFormatPatterns

class UpdateFragment : PanelSwitchMap() {

    override var binding: ButtonsTextBinding? = null

    private lateinit var realmManager: RealmManager
    private var mode: UpdateMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "mode" key reads as 0, which selects the first UpdateMode constant. An
            // index past the last constant throws. Without arguments, mode stays null.
            mode = UpdateMode.entries[it.getInt("mode")]
        }
    }// onCreate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and set the binding
        binding = DataBindingUtil.inflate(
            inflater,
            app.R.layout.update_alert_dialog_fragment_layout,
            container,
            false
        )
        binding?.let { config }
        // Set here because the Reminder branch reads from it while building the view.
        realmManager = dataManager.realmManager

        when (mode) {
            UpdateMode.Forced -> {
                // Forced
                binding?.fourthText?.text =
                    config?.generalSettings?.updates?.labels?.incompatibleTitle
                binding?.firstText?.text =
                    config?.generalSettings?.updates?.labels?.incompatibleMessage
                // The message is hidden in the layout by default, so it is made visible only after
                // its text is set.
                binding?.firstText?.visibility = View.VISIBLE
                // Setup buttons
                binding?.firstButton?.visibility = View.VISIBLE
                // Forced mode exposes only firstButton, so the dialog offers a single action.
                binding?.firstButton?.setOnClickListener(
                    UpdateDialogClickListener(this, 1)
                )
            }
            UpdateMode.Reminder -> {
                // Reminder
                AppUtils.logAnalyticsEvent("update_reminder_sent_to_user")
                // If nothing is stored, the texts keep their layout defaults, but both buttons
                // below are still shown and wired.
                val updateInfo =
                    realmManager.getFirst(UpdateInformation::class)
                updateInfo?.let {
                    binding?.fourthText?.text = "Update to version ${it.version} Available"
                    // The release date and notes lines appear only when each value is present.
                    it.releaseDate?.formatAs("MM/dd/yyyy")?.let { value ->
                        binding?.secondText?.text = "Release Date: $value"
                        binding?.secondText?.visibility = View.VISIBLE
                    }
                    it.releaseNotes?.let { notes ->
                        binding?.thirdText?.text = "Release Notes: $notes"
                        binding?.thirdText?.visibility = View.VISIBLE
                    }
                    // Any other priority leaves firstText and fifthText as the layout defines
                    // them.
                    if (it.priority == PriorityLevel.LowMedium) {
                        binding?.firstText?.text =
                            config?.generalSettings?.updates?.labels?.forcedMessage
                        binding?.firstText?.visibility = View.VISIBLE
                    } else if (it.priority == PriorityLevel.Medium) {
                        binding?.firstText?.text =
                            config?.generalSettings?.updates?.labels?.pendingRestrictionMessage
                        binding?.firstText?.visibility = View.VISIBLE
                        // Falls back to 9 days when the config has no value. With forcedTimeInDays
                        // 14, the cutoff is 14 days after the first value from getForceUpdateInfo.
                        val days = (config?.generalSettings?.updates?.forcedTimeInDays ?:
                            9)
                        val date = dataManager.getForceUpdateInfo().first.plusDays(days.toLong())
                        // Formatted with the first entry of DateFormatPatterns.datePatterns,
                        // unlike the fixed pattern used for the release date.
                        binding?.fifthText?.text = "Cutoff Date: ${date.formatAs(DateFormatPatterns.datePatterns[0])}"
                        binding?.fifthText?.visibility = View.VISIBLE
                    }

                }
                // Both buttons are set up whatever the priority, so every reminder offers the same
                // two actions.
                binding?.thirdButton?.visibility = View.VISIBLE
                binding?.thirdButton?.setOnClickListener(
                    UpdateDialogClickListener(this, 0)
                )
                // Setup buttons
                binding?.secondButton?.visibility = View.VISIBLE
                binding?.secondButton?.setOnClickListener(
                    ClickDispatcher(9, this, binding?.secondButton)
                )
            }
            // With no mode, the inflated layout is returned unchanged.
            null -> {}
        }

        // Null only if inflation gave no binding.
        return binding?.root
    }// onCreateView


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        matchParentWidth()

    }// onViewCreated


}
