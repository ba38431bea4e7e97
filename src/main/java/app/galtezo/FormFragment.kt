/*
 * Builds a question form screen from fragment arguments. onCreate loads the form by id, removes
 * questions based on feral swine transport state, feedback hide aliases and the config ignore
 * list, then fills the FormViewModel with the remaining top-level questions. onCreateView and
 * onViewCreated bind the RecyclerView to the adapter that the view model holds and observe
 * questions and pendingValue. A picked photo comes back through onPhotoSelected, which answers the
 * question whose alias equals lastAnswer. The order is required: form must be assigned before
 * viewModel is first read, because the initializer passes form to FormViewModel.
 */
package app.galtezo

import app.home.BaseFragment
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListItemBinding
import app.di.AppComponent
import app.di.ScopedProviderH
import app.di.ViewModelFactory
import app.form.FormAdapter
import app.form.ModelMapper
import app.forms.FormViewModel
import app.pages.DividerItemDecoration
import app.session.AndroidHelpers
import app.wma.WmaInfo
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.CameraGalleryPicker
import com.talderix.gooutdoors.utilities.PhotoSelectedListener
import com.google.android.libraries.places.api.Places
import com.talderix.gooutdoors.models.FormQuestion
import kotlinx.coroutines.launch

class FormFragment : BaseFragment(), PhotoSelectedListener {

    lateinit var binding: ListItemBinding
    var customer: Customer? = null
    /** Ids of questions hidden from this form; they are sent with an empty answer. */
    val hiddenQuestionIds = ArrayList<Long>()
    lateinit var form: FormInformation
    var wmaInfo: WmaInfo? = null
    var isCdmap: Boolean = false
    private lateinit var dataStore: ScopedProviderH
    /**
     * Lazy, so the context is only requested once the fragment is attached; onCreate is the first
     * place that uses it.
     */
    val cameraGalleryPicker by lazy { CameraGalleryPicker(requireContext()) }
    /**
     * The initializer runs on first access and reads form, then injects dependencies from the
     * generated component through assignServices.
     */
    val viewModel: FormViewModel by viewModels(factoryProducer = {
        viewModelFactory {
            initializer {
                FormViewModel(form, this@FormFragment)
                    .also { ViewModelFactory.assignServices(it, (generatedComponent() as AppComponent).dependencies) }
            }
        }
    })
    /**
     * Added to the list in onViewCreated and removed in onDestroyView, so it is not carried over
     * when the view is recreated.
     */
    private val scrollListener = ViewHolderRecycledListener(0)

    /**
     * Returns without change if no question alias matches lastAnswer. Otherwise it stores the path
     * as the answer and redraws only that row.
     */
    override fun onPhotoSelected(path: String) {
        val question = viewModel.questions.value?.find { it.alias == viewModel.lastAnswer } ?: return
        viewModel.applyAnswer(question, path)
        val position = viewModel.questions.value?.indexOf(question) ?: return
        viewModel.formAdapter?.notifyItemChanged(position)
    }

    /** Scrolls the list to the question, when it is on screen. */
    fun scrollToQuestion(question: FormQuestion) {
        val position = viewModel.questions.value?.indexOf(question) ?: return
        // indexOf gives -1 for a question that is not in the list, and then nothing scrolls.
        if (position >= 0) binding.list.scrollToPosition(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (AndroidHelpers.readWmaInfo(args) as WmaInfo?)?.let { wmaInfo = it }
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<WmaInfo>("wmaInfo")?.let { wmaInfo = it }
            }
            // Loaded asynchronously, so customer may still be null while the rest of onCreate
            // runs.
            lifecycleScope.launch {
                customer = dataManager.getCustomerByID(args.getInt("customerId"))
            }
            // All later removals act on the result of unmanagedCopy. If no form is found for
            // formID, form stays unassigned.
            dataManager.getGameCheckFormsById(args.getInt("formID"))?.formInformation?.let { formInfo ->
                form = navigationHelper.unmanagedCopy(formInfo)
                if (args.getBoolean("isFeralSwine")) {
                    // Whether the swine transport has started decides which ModelMapper predicate
                    // is passed to removeAll.
                    when (dataManager.swineTransportStarted()) {
                        true -> form.formQuestions.removeAll(ModelMapper<FormQuestion, Boolean>(1))
                        false -> form.formQuestions.removeAll(ModelMapper<FormQuestion, Boolean>(2))
                    }
                }
                // A customerId of 0 is treated as no known user, so nothing is hidden then.
                if (args.getBoolean("isFeedback") && args.getInt("customerId") != 0) {
                    val page = (activity as MainActivity).currentPage
                    // The page lists the aliases to hide once the user is known.
                    val hideAliases = page?.parameters?.hideAliasesWhenUserSynced ?: emptyList<String>()
                    form.formQuestions.removeAll { it.alias in hideAliases }
                }
            }
            isCdmap = args.getBoolean("isCDMAP")
        }
        cameraGalleryPicker.registerLaunchers(this)

        // This is the first read of viewModel, which creates FormViewModel with the form set
        // above.
        val vm = viewModel
        // uniqueVehicles is held on FormViewModel's companion and shared by every instance, so it
        // is cleared for each new form.
        FormViewModel.uniqueVehicles.value?.clear()
        val fragment = vm.fragment
        vm.formAdapter = FormAdapter(vm, fragment)
        val formInformation = vm.form
        // The ignore list applies only outside CDMAP. For example, with ignoreQuestionAlias ["a"],
        // a question with alias "a" is dropped unless isCDMAP was true.
        if (!fragment.isCdmap) {
            vm.config?.goOutdoorsGameCheckSettings?.ignoreQuestionAlias?.let { ignoreQuestionAlias ->
                formInformation.formQuestions.removeAll { it.alias in ignoreQuestionAlias }
            }
        }
        // If yesNoChildren is null, the safe call adds nothing and the else branch below creates
        // an empty list.
        for (child in formInformation.formCodeTableChildren) {
            vm.yesNoChildren?.add(child)
        }
        if (vm.yesNoChildren != null) {
            // Admin questions and the customerId alias, matched case-insensitively, are skipped as
            // well.
            for (question in formInformation.formQuestions) {
                // Only questions that are no child of a yes/no answer get added directly.
                if (vm.yesNoChildren?.indexOfFirst { it.questionID == question.id } == -1 &&
                    !question.getAdminQuestion() &&
                    !question.alias.equals("customerId", true)
                ) {
                    vm.addQuestion(question)
                }
            }
            val formId = formInformation.formType?.formID.toString()
            // Logging is checked again for each message through a new DataManager, and only when
            // the application instance exists.
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i("FormViewModel", formId)
            }
            // The !! requires questions to hold a value at this point.
            for (question in vm.questions.value!!) {
                val label = question.label.toString()
                if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                    Log.i("FormViewModel", label)
                }
            }
        } else {
            // When yesNoChildren was null, no question is added in this pass.
            vm.yesNoChildren = ArrayList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, 2131624037, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Places is initialized once per process. If the remote keys have no Places key, it stays
        // uninitialized.
        if (!Places.isInitialized()) {
            dataManager.remoteAppKeys?.android?.googlePlacesAPIKey?.let {
                Places.initialize(requireContext(), it)
            }
        }
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed, even though
        // the fragment lives on.
        viewModel.questions.observe(viewLifecycleOwner, ObserverAdapter(this, 1)::invoke)
        return binding.root
    }

    override fun onDestroyView() {
        binding.list.removeRecyclerListener(scrollListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter was created in onCreate, so it outlives view recreation and keeps its
            // state.
            adapter = viewModel.formAdapter
            addItemDecoration(DividerItemDecoration(requireContext()))
            addRecyclerListener(scrollListener)
        }
        viewModel.pendingValue.observe(viewLifecycleOwner, ObserverAdapter(this, 0)::invoke)
        // Keeps the last questions reachable above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Only the bottom padding follows the keyboard. An 800px keyboard gives 800px of
            // padding, and a hidden one gives 0.
            binding.list.setPadding(
                binding.list.paddingLeft,
                binding.list.paddingTop,
                binding.list.paddingRight,
                imeInsets.bottom
            )
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
    }

    /**
     * Shared by the whole process, and exposed to Java as plain static fields through JvmField.
     * Both start at 0.0.
     */
    companion object {
        @JvmField
        var latitude: Double = 0.0

        @JvmField
        var longitude: Double = 0.0
    }
}
