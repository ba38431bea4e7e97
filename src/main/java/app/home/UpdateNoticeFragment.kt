/*
 * When its view is created, the fragment chooses between restricted and forced update mode and
 * records the choice in dataManager. Restricted mode applies when the priority is Medium or
 * MediumHigh, or when config allows restricted access on network and the active network has
 * cellular transport. In restricted mode it shows restrictedModeMessage and the continue button.
 * Otherwise it hides the toolbar, shows forcedMessage and removes the continue button.
 */
package app.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.UpdateBannerBinding
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.PriorityLevel

/**
 * UpdateNoticeFragment: Notifies the user that a new version is available.
 * Offers a button to open the store listing and, where restricted access
 * is allowed, a button to continue into the app.
 */
class UpdateNoticeFragment : BaseDialogFragment() {
    var mode: PriorityLevel? = null
    private var binding: UpdateBannerBinding? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "mode" argument is read as an ordinal into PriorityLevel.entries; a missing key
            // reads as 0, and an out-of-range value throws IndexOutOfBoundsException.
            val orderIndex = it.getInt("mode")
            mode = PriorityLevel.entries.get(orderIndex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpdateBannerBinding.inflate(inflater, container, false)
        binding?.config = config
        (getActivity() as MainActivity).setCustomBallVisible(false)
        // Any transport listed here counts as a mobile network for the restricted-access rule.
        val mobileNetworkTransports = listOf(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // True when the active network uses one of the listed transports
        val isOnMobileNetwork = connectivityManager?.let { manager ->
            manager.activeNetwork?.let { network ->
                manager.getNetworkCapabilities(network)?.let { it ->
                    mobileNetworkTransports.any { inputTransport ->
                        it.hasTransport(inputTransport)
                    }
                }
            }
        } ?: false


        // isOnMobileNetwork is false when there is no connectivity service, no active network or
        // no capabilities; for example, a null mode with the setting true on cellular still
        // selects restricted mode.
        binding?.textView?.text = if (mode == PriorityLevel.MediumHigh || mode == PriorityLevel.Medium || (config.generalSettings?.updates?.allowRestrictedAccessOnNetwork == true && isOnMobileNetwork)
        ) {
            dataManager.setIsRestrictedAccess(true)
            config.generalSettings?.updates?.labels?.restrictedModeMessage
        } else {
            (getActivity() as MainActivity).setToolbarVisible(false)
            dataManager.setIsRestrictedAccess(false)
            config.generalSettings?.updates?.labels?.forcedMessage
        }

        // The second button opens the store (mode 0), and the first button continues into the app
        // (mode 1).
        binding?.secondButton?.setOnClickListener(UpdateButtonListener(0, this))
        binding?.firstButton?.let {
            // This repeats the condition above, so the continue button is visible exactly when
            // restricted mode was chosen.
            it.setVisibility(
                if (mode == PriorityLevel.MediumHigh || mode == PriorityLevel.Medium || (config.generalSettings?.updates?.allowRestrictedAccessOnNetwork == true && isOnMobileNetwork)
                ) View.VISIBLE else View.GONE)
            it.setOnClickListener(UpdateButtonListener(1, this))
        }

        return binding?.root
    }
}
