/*
 * Debug screen for switching the stored test environment, choosing an onboarding sequence,
 * toggling full logging and running further actions through numbered click listeners. onCreateView
 * wires up every control. setupEnvironmentSpinner fills the environment picker from config and
 * preselects the stored environment. showConfirmDialog asks the user before a reset or a switch.
 * applyEnvironment stores the new environment, publishes it to the activity, starts a sync and
 * redraws the picker.
 */
package app.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.services.ConfigService
import com.talderix.gooutdoors.utilities.AppUtilities
import app.databinding.MultiSelectFormBinding
import kotlinx.coroutines.launch

class DebugSettingsFragment : BaseFragment() {

    /**
     * The APPLY dialog message reads this value; if it is null, the string template prints the
     * word null.
     */
    var selectedEnvironment: AppEnvironment? = null
    var selectedName: String? = null

    private lateinit var appSettings: ConfigService
    private var binding: MultiSelectFormBinding? = null

    enum class ConfirmAction { RESET, APPLY }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity as MainActivity
        activity.setDrawerLocked(false)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.test_tools_layout, container, false
        )

        setupEnvironmentSpinner()

        binding?.firstButton?.setOnClickListener(ActionClickListener(this, 0))
        binding?.secondButton?.setOnClickListener(ActionClickListener(this, 1))
        binding?.thirdButton?.setOnClickListener(ActionClickListener(this, 2))
        binding?.materialSwitch?.apply {
            // The stored flag is applied before the listener is attached, so restoring it does not
            // write setFullLogging back.
            isChecked = dataManager.getFullLogging()
            setOnCheckedChangeListener { _, isChecked ->
                dataManager.setFullLogging(isChecked)
            }
        }

        binding?.secondSpinner?.apply {
            // The spinner stays unpopulated when config has no onboarding section or that section
            // has no sequences.
            config.onboarding?.getSequencesAsCodeTableValues()?.let {
                populate(it, null, null, EnvironmentSelectionCallback(this@DebugSettingsFragment, 1))
            }
        }

        // The codes do not follow button order: fourthButton and fifthButton pass 4 and 5, while
        // sixthButton passes 3.
        binding?.fourthButton?.setOnClickListener(ActionClickListener(this, 4))
        binding?.fifthButton?.setOnClickListener(ActionClickListener(this, 5))
        binding?.sixthButton?.setOnClickListener(ActionClickListener(this, 3))

        return binding?.root
    }

    /**
     * Both variants build a two-button dialog. Confirm goes to EnvironmentDialogListener with
     * variant 1 for RESET and 0 for APPLY; cancel only dismisses.
     */
    fun showConfirmDialog(function: ConfirmAction) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        when (function) {
            ConfirmAction.RESET -> {
                builder.apply {
                    setTitle("Reset Test Environment")
                    setMessage("You are about to reset the test environment to the default. Are you sure?")
                    setPositiveButton(getString(R.string.confirm), EnvironmentDialogListener(this@DebugSettingsFragment, 1))
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                }
            }
            ConfirmAction.APPLY -> {
                builder.apply {
                    setTitle("Apply Changes")
                    setMessage("Would you like to switch environment to ${selectedEnvironment?.title}?")
                    setPositiveButton(getString(R.string.confirm), EnvironmentDialogListener(this@DebugSettingsFragment, 0))
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                }
            }
        }
        builder.show()
    }

    fun applyEnvironment(environment: AppEnvironment) {
        // The environment is stored first so that refreshView, which reads it back from
        // dataManager, preselects it in the picker.
        dataManager.setTestEnvironment(environment)
        (activity as MainActivity).testEnvironmentData.setValue(environment)

        // launch returns at once, so the picker redraw and cookie clearing below run without
        // waiting for the sync to finish.
        lifecycleScope.launch {
            SyncDataSuspendLambda(this@DebugSettingsFragment).invoke()
        }
        refreshView()
        AppUtilities.clearWebSessionCookies()
    }

    /** Shows the environment now stored in the spinner. */
    private fun refreshView() = setupEnvironmentSpinner()

    fun setupEnvironmentSpinner() {
        binding?.firstSpinner?.apply {
            // This is skipped when config has no general settings or no environment list;
            // otherwise the entry matching the stored environment's urlPrefix is preselected.
            config.generalSettings?.environmentsAsCodeTableValues?.let {
                populate(
                    it,
                    dataManager.getTestEnvironment().urlPrefix,
                    null,
                    EnvironmentSelectionCallback(this@DebugSettingsFragment, 0)
                )
            }
        }
    }

}
