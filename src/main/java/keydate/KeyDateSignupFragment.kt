/*
 * Edits which key-date categories the user follows and saves them when the page is left.
 * onCreateView copies the stored preferences into the view model's pageOne through pageSeven
 * flags. It wires the residency buttons to KeyDateClickListener and the six switches to
 * GameToggleListener, which update those flags and log analytics through trackToggle. onPause
 * builds a KeyDateSignup from the flags and saves it. Then, depending on the stored notification
 * preference, it either asks the user to opt in or schedules notifications.
 */
package keydate

import app.home.BaseFragment
import android.app.AlertDialog
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.KeyDateSignup
import com.talderix.gooutdoors.modules.keydate.viewmodels.KeyDateSignupPageViewModel
import com.talderix.gooutdoors.utilities.Analytics
import app.form.DialogClickListener
import app.databinding.KeyDateSignupBinding
import app.jalroren.HarvestDialogClickListener
import notifications.KeyDateNotifications

class KeyDateSignupFragment : BaseFragment() {
    private lateinit var binding: KeyDateSignupBinding
    val viewModel: KeyDateSignupPageViewModel by viewModels()

    /**
     * GameToggleListener sets this on each switch change to the label of the last toggled game.
     * Reading it before any toggle throws, because it is lateinit.
     */
    lateinit var selectedGame: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keydate_signup_page, container, false)

        val prefs = viewModel.dataManager.getKeyDatePreferences()

        // These values must be set before the listeners fire and before onPause. onPause casts
        // each flag to Boolean and would throw on a null.
        viewModel.run {
            pageOne.setValue(prefs.isResident)
            pageTwo.setValue(prefs.isBigGame)
            pageThree.setValue(prefs.isSmallGame)
            pageFour.setValue(prefs.isPaddlefish)
            pageFive.setValue(prefs.isParkReservationOpenings)
            pageSix.setValue(prefs.isWaterfowl)
            pageSeven.setValue(prefs.isFurbearer)
        }

        binding.apply {
            viewModel = this@KeyDateSignupFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            cancelButton.setOnClickListener(KeyDateClickListener(owner = this@KeyDateSignupFragment, variant = 0))
            saveButton.setOnClickListener(KeyDateClickListener(owner = this@KeyDateSignupFragment, variant = 1))
            // The switch order decides the flag: index 0 updates pageTwo and each following index
            // the next page, so emailSwitch with 5 updates pageSeven.
            notifySwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 0))
            reminderSwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 1))
            smsSwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 2))
            pushSwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 3))
            marketingSwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 4))
            emailSwitch.setOnCheckedChangeListener(GameToggleListener(owner = this@KeyDateSignupFragment, gameIndex = 5))
        }

        return binding.root
    }


    @Override
    override fun onPause() {
        super.onPause()

        val keyDatePrefs = KeyDateSignup().apply {
            isResident = viewModel.pageOne.value as Boolean
            isBigGame = viewModel.pageTwo.value as Boolean
            isSmallGame = viewModel.pageThree.value as Boolean
            isPaddlefish = viewModel.pageFour.value as Boolean
            isParkReservationOpenings = (viewModel.pageFive.value as Boolean);
            isWaterfowl = viewModel.pageSix.value as Boolean
            isFurbearer = viewModel.pageSeven.value as Boolean
        }

        // The preferences are saved on every pause, before the notification step, so the choices
        // are kept even if the opt-in dialog is declined.
        dataManager.saveKeyDatePreferences(keyDatePrefs)

        val value = dataManager.getKeyDateNotificationPreference()
        val customer = dataManager.getPrimaryUser()

        // With -1 the user is asked to opt in, and the positive listener gets the user and the new
        // preferences. With 1, notifications are scheduled at once. Any other value leaves
        // scheduling alone.
        when (value) {
            -1 -> {
                val builder = AlertDialog.Builder(
                    requireContext(),
                    R.style.GoOutdoorsAlertDialog
                )
                builder.setMessage("Would you like to receive notifications for the selected Key Dates?")
                    .setCancelable(false).setTitle("Opt In")
                    .setPositiveButton(
                        "Sure",
                        HarvestDialogClickListener(this, customer, keyDatePrefs, 1)
                    )
                    .setNegativeButton("No Thanks", DialogClickListener({}, 1))
                val alert = builder.create()
                alert.show()
                val b: Button = alert.getButton(-1)
                (activity as MainActivity).styleDialogButton(b)
            }

            1 -> {
                // Without a primary user nothing is scheduled, but the preferences were still
                // saved above.
                if (customer != null) {
                    KeyDateNotifications.schedule(
                        keyDatePrefs,
                        customer,
                        dataManager.isTestMode(),
                        dataManager.context
                    )
                }
            }


        }

    }

    fun trackToggle(value: String, toggle: Boolean) {
        // Events are only logged while the fragment has a context, so toggles that arrive after
        // detachment are dropped.
        if( context != null ) {
            Analytics.logAnalyticsEvent(
                "sollevik_setup_changed",
                Pair("value", value),
                Pair("toggle", toggle)
            )
        }
    }


}
