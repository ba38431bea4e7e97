/*
 * Shows a page's list of report forms, switched into exempt mode when exempt hunter credentials
 * arrive in the arguments. onCreate reads the credentials before any view exists; onCreateView
 * then loads the page images, wires the buttons and observes the selected form configuration, and
 * onViewCreated filters the list in exempt mode and attaches the view model's adapter. A selected
 * configuration leads either to showAccessDialog or to openReportForm, which navigates to the form
 * and then clears the selection.
 */
package app.melbeno

import app.home.BaseFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.obletro.ui.CallbackObserver
import app.config.DialogButtonListener
import app.databinding.FragmentHarvestListPageBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import app.form.DialogClickListener
import app.form.FormViewModel
import app.forms.FormTypeCheck
import app.forms.newFormFragment
import app.galtezo.FormFragment
import app.maps.ui.SwitchClickListener
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.ui.ClickDispatcher
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.Page
import com.bumptech.glide.Glide
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MelbeNoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read only when this lazy delegate first resolves, so injectDependencies must
     * have set viewModelFactory before the first access.
     */
    val viewModel: FormViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentHarvestListPageBinding
    private var exemptCredentials: ExemptHunterCredentials? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The factory is built here from the generated component, replacing whatever the field
        // held.
        viewModelFactory = ViewModelFactory(generatedComponent() as AppComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.run {
            // API 33 and later use the typed getParcelable overload, and older releases use the
            // untyped one. Missing arguments or a missing "exemptReportingInfo" entry leave the
            // credentials null, which keeps the page in normal mode.
            exemptCredentials = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("exemptReportingInfo", ExemptHunterCredentials::class.java)
            } else {
                getParcelable("exemptReportingInfo")
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, 2131624044, container, false)
        (activity as MainActivity)?.showCustomBall(false)
        // Touching the delegate creates the view model now, before the observer and the adapter
        // need it.
        viewModel
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        val page = (activity as MainActivity).currentPage
        // A null page or background image name gives null, so no image is loaded into iconView.
        val res: Int? = page?.backgroundImage?.let { name ->
            (activity as MainActivity).getIconResourceId(name)
        }
        res?.let { id ->

            val settings = DrawableCrossFadeFactory.Builder(27).setCrossFadeEnabled(false).build()
            val activity = activity as MainActivity
            // The resource is loaded into iconView with the cross-fade turned off, the data disk
            // cache strategy, and a centre crop.
            val requestBuilder = Glide.with(activity)
                .load(id)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.with(settings))

            requestBuilder.centerCrop().into((binding.iconView))
        }

        // Null responses are ignored. A form the primary user may submit opens at once; any other
        // first shows the access dialog, and opening the form is handed to that dialog as its
        // Continue action.
        viewModel.formConfiguration.observe(viewLifecycleOwner, CallbackObserver(7) { value ->
            app.obletro.ui.ActionDispatcher(3, this).invoke(value)
        })

        // harvest history button
        val page2 =  Page().apply{
            pageClass = "JalroRenPageFragment"
            name = "JalroRenPageFragment"
            type = 0
        }
        binding?.secondButton?.setOnClickListener(ClickDispatcher(4, this, page2))
        // The history button is shown only outside exempt mode, where the credentials are null.
        binding?.secondButton?.visibility = if (exemptCredentials == null) (View.VISIBLE) else (View.GONE)
        val btnText =
            config?.goOutdoorsGameCheckSettings?.extraButton?.title
        binding.firstButton.text = btnText

        // Only an explicit true shows the extra button; a false, null setting or missing config
        // hides it with GONE.
        if (config?.goOutdoorsGameCheckSettings?.extraButton?.showButton == true) {
            binding.firstButton.setOnClickListener(
                SwitchClickListener(9, this)
            )
        } else {
            binding.firstButton.visibility = View.GONE
        }

        // The lookup is repeated with the name lowercased under Locale.ROOT so device locale
        // cannot change it; a result of 0 leaves the root background untouched.
        val imageId = (activity as MainActivity).getIconResourceId(
            (activity as MainActivity)?.currentPage?.backgroundImage?.lowercase(
                Locale.ROOT
            ).orEmpty()
        )
        if (imageId != 0) {
            binding.root.setBackgroundResource(imageId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.setLayoutManager((LinearLayoutManager(context)))

        val adapter = viewModel.adapter
        // The exempt page lists its own forms: the config's exempt form list and the form types
        // that allow exempt reports.
        val exemptForms = config?.goOutdoorsGameCheckSettings?.exemptHunterReport?.exemptHunterFormList.orEmpty()
        // The filter overwrites the view model's list, keeping a form whose type allows exempt
        // reports or whose id as text is in the list. For example, with exemptForms ["12", "40"],
        // form 12 stays and form 7 with no allowExempt flag is dropped.
        if (exemptCredentials != null) viewModel.formConfigurations.value = viewModel.formConfigurations.value
            .filter { it.formInformation?.formType?.allowExempt == true || it.formId.toString() in exemptForms }
        // The adapter is attached after the exempt filter has replaced the list.
        binding.listView.setAdapter(adapter)

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the line_divider drawable cannot be resolved, the decoration keeps its default
        // divider.
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.line_divider,
            resources.newTheme()
        )?.also { drawable ->  dividerItemDecoration.setDrawable(drawable) }
        binding?.listView?.addItemDecoration(dividerItemDecoration)

    }

    /**
     * The message names the primary user and the full names of the allowed user ids that
     * dataManager resolves, joined by commas. Ids it cannot resolve are skipped, so of two allowed
     * ids with one known, only that name appears. Continue hands deferredAction to
     * DialogClickListener, and Cancel does not run it.
     */
    suspend fun showAccessDialog(deferredAction: () -> Unit) {

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)

        val primaryUserName = dataManager.primaryUser?.fullName()

        val userNames = viewModel.allowedUsers.value.keys.mapNotNull { id ->
            dataManager.getCustomerByID(id)?.fullName()
        }.joinToString(", ") { name -> name }

        dialogBuilder.setTitle("Attention")
            .setMessage("The Primary User '$primaryUserName' does not have access to submit this harvest report.\nThis form can only be submitted by user(s) : $userNames")
            .setPositiveButton(
                "Continue", DialogClickListener(deferredAction, 2)
            )
            .setNegativeButton("Cancel", DialogButtonListener(7))

        dialogBuilder.show()


    }

    /**
     * The navigation page is titled with the form type name, or an empty title when it is missing.
     * The credentials are passed on so that the form keeps exempt mode.
     */
    fun openReportForm(response: GetFormConfigurationResponse) {
        val reportPage = Page().apply {
            pageClass = "MelbeNoPageFragment"
            name = "MelbeNoPageFragment"
            type = 0
            title = response.formInformation?.formType?.name.orEmpty()
        }
        (activity as MainActivity).changeFragmentByPage(
            reportPage,
            newFormFragment(
                response,
                // The config's transport form opens as a feral swine form: its report takes two steps.
                isFeralSwineForm = FormTypeCheck(app.forms.FormViewModel(response.formInformation!!, FormFragment())
                    .also { ViewModelFactory.assignServices(it, (generatedComponent() as AppComponent).dependencies) }, 0)(),
                credentials = exemptCredentials,
            ),
        )
        // Clearing the selection after navigating means an observer attached later receives null
        // instead of this response again.
        viewModel.formConfiguration.setValue(null)
    }

}
