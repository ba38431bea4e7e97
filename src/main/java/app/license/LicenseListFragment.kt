/*
 * Runs the license list screen. onCreate starts loading the customer named by the "cid" argument.
 * onCreateView inflates and styles the layout from the page config, starts loading settings and
 * wires the observers, and onViewCreated then attaches the view model's adapter and swipe handling
 * to the recycler view. Choosing a customer goes through handleCustomerSelected, which either
 * shows a biometric prompt and keeps that customer in biometricCustomer, or writes the primary
 * user directly, and then refreshes the list. The jobs launched in lifecycleScope receive the
 * fragment itself and reach back into its view model and data manager.
 */
package app.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseListPageViewModel
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import app.pages.DividerItemDecoration
import app.databinding.AbstractButtonListBinding
import app.form.ActionDispatcher
import app.home.BaseFragment
import app.home.BiometricAuthCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class LicenseListFragment : BaseFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it, so nothing may use it before the view is
     * inflated.
     */
    lateinit var binding: AbstractButtonListBinding
    var customer: Customer? = null
    /**
     * Holds the customer waiting on the biometric prompt, set in handleCustomerSelected.
     */
    var biometricCustomer: Customer? = null
    /**
     * Consumed once by onCreateView, which shows a toast and sets the crash-report user id, then
     * clears it so the toast does not repeat when the view is created again.
     */
    var pendingPrimaryUser: Customer? = null
    /**
     * Lazily creates the view model scoped to this fragment; the viewModel property below reads
     * through it.
     */
    val viewModelDelegate = viewModels<LicenseListPageViewModel>()
    val biometricCallback = BiometricAuthCallback(this, 2)
    val viewModel: LicenseListPageViewModel
        get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so cid is null only when there are no arguments
        // at all.
        val cid = arguments?.getInt("cid")
        if (cid != null) {
            lifecycleScope.launch {
                LoadCustomerJob(this@LicenseListFragment, cid).run()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setCustomBallVisible(false)
        val vm = viewModel
        // Without a context the font lookup is skipped and the view model keeps its current
        // typeface.
        val typeface = context?.resources?.getFont(R.font.acumin_pro_bold)
        if (typeface != null) {
            vm.typeface = typeface
        }
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license_list_page, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The !! throws if the layout has no background image view.
        val backgroundView = binding.root.findViewById<ImageView>(R.id.backgroundImageView)!!
        val act = activity as MainActivity
        // The first page whose pageClass matches supplies both the background image and the button
        // label.
        val pg = config.pages?.firstOrNull { it.pageClass == "GoOutdoorsLicensePage" }
        // Glide's duration argument here is 27 milliseconds, and cross-fade is disabled.
        val transformation = DrawableCrossFadeFactory.Builder(27).setCrossFadeEnabled(false).build()
        val backgroundImage = pg?.backgroundImage
        if (backgroundImage != null) {
            Glide.with(act)
                .load(act.getIconResourceId(backgroundImage))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.with(transformation))
                .centerCrop()
                .into(backgroundView)
        }
        val simpleMessages = config.goOutdoorsLicenseSettings?.introMessage
        binding.textView.text = simpleMessages
        // The !! throws when no matching page is configured, even though the background step above
        // tolerates a missing page.
        binding.button.text = pg!!.buttonLabel
        binding.button.setOnClickListener(MainMenuClickListener(act, MainMenuClickListener.ACTION_LICENSE))
        // Settings load asynchronously, so the view is returned before loading finishes.
        lifecycleScope.launch {
            LoadSettingsJob(this@LicenseListFragment, act).run()
        }
        // Copied into a local so the null check can smart-cast; the field itself is cleared below.
        val pendingPrimaryUser: Customer? = pendingPrimaryUser
        if (pendingPrimaryUser != null) {
            act.showToast("Primary User Set", "Setting ${pendingPrimaryUser.firstName} ${pendingPrimaryUser.lastName} as primary user", false)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(pendingPrimaryUser.id.toString())
            this.pendingPrimaryUser = null
        }
        // Each new customer list goes to the activity's update check, but only while the view
        // lifecycle is active.
        viewModel.customers.observe(viewLifecycleOwner) { customers ->
            act.checkForUpdates(customers)
        }
        // A tapped row opens that customer's page.
        viewModel.selectedCustomer.observe(viewLifecycleOwner, ActionDispatcher(12, this, act))
        // A callback is scheduled only when the adapter exists, has at least one item, and the
        // data manager reports a primary user.
        val adapter = viewModel.adapter
        if (adapter != null) {
            val items = adapter.items as List<*>?
            if (items != null && items.isNotEmpty()) {
                val primaryUser = dataManager.getPrimaryUser()
                if (primaryUser != null) {
                    lifecycleScope.launch {
                        ScheduleCallbackJob(this@LicenseListFragment, primaryUser).run()
                    }
                }
            }
        }
        act.updateHardCardButton(true, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel.adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
        // Swipes on rows go to CustomerSwipeCallback, which is given the fragment.
        ItemTouchHelper(CustomerSwipeCallback(this)).attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Biometrics are used only when the device supports them and the caller asks for them, and the
     * dialog needs an attached activity. For example, launchBiometrics true on a device without
     * support sets the primary user directly.
     */
    fun handleCustomerSelected(customer: Customer, launchBiometrics: Boolean) {
        val helper = biometricService
        val viaBiometrics = helper.isBiometricSupported() && launchBiometrics
        if (viaBiometrics) {
            biometricCustomer = customer
            val activity = getActivity()
            if (activity != null) {
                biometricService.displayBiometricDialog(biometricCallback, "Enable biometrics to quickly log into your Go Outdoors account next time!", this)
            }
        }
        // The list is refreshed in both branches; without biometrics only after the primary user
        // is written, so the rows show the new primary.
        lifecycleScope.launch {
            // In the biometric path the primary user is not written here.
            if (!viaBiometrics) {
                LicenseListSetPrimaryUserJob(this@LicenseListFragment, customer).run()
            }
            // Runs after the set job in the same coroutine, so the write always finishes before
            // the refresh.
            LicenseListRefreshJob(this@LicenseListFragment).run()
        }
    }
}
