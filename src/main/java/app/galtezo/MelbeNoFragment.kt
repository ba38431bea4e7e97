/*
 * Shows a harvest report page: a customer picker above a child FormFragment, whose answers and
 * images are packed into a SaveHarvestRecordRequest when the submit button is pressed. onCreate
 * must read the arguments before the first read of harvestViewModel, because its lazy initializer
 * captures the form configuration, tag and form kind as they are at that moment.
 * submitHarvestRecord sends a request down one of four routes: WMA form, exempt report, feral
 * swine transport or plain harvest. Most routes end in handleSubmitResult, which turns the
 * helper's result string into a dialog, a retry or the success message. errorLive is the shared
 * busy flag: true disables the submit button and shows the activity's progress, and
 * handleSubmitResult and the error branches set it back to false.
 */
package app.galtezo

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.pages.CodeTableValueAdapter
import app.ui.ClickDispatcher
import app.home.BaseFragment
import app.databinding.HarvestDetailBinding
import app.forms.HarvestFormViewModel
import app.di.AppComponent
import app.di.ScopedProviderI
import app.di.ViewModelFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.wma.WmaInfo
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AddressFormHelper
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.SaveHarvestRecordImage
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.modules.forms.viewmodels.HarvestConfirmationDialogViewModel
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import io.realm.kotlin.ext.toRealmDictionary
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MelbeNoFragment : BaseFragment() {
    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment. When it is non-empty, onCreateView preselects the spinner row whose valueId
         * equals it instead of the primary user's row.
         */
        var selectedCustomerId: String? = null
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HarvestDetailBinding
    /**
     * The child form that holds the questions. submitHarvestRecord reads its viewModel, form and
     * hiddenQuestionIds, so it can only run after onCreateView has assigned this field.
     */
    lateinit var formFragment: FormFragment
    lateinit var harvestSubmitButton: Button

    @Inject
    lateinit var hostHelper: ScopedProviderI

    // Built from the page's form, tag and kind, with the services of the fragment's component.
    val harvestViewModel: HarvestFormViewModel by viewModels {
        // The initializer runs once, on the first read of harvestViewModel (binding.viewModel in
        // onCreateView), so the values read in onCreate are already in the fields. Later changes
        // to those fields do not reach the model.
        viewModelFactory {
            initializer {
                HarvestFormViewModel(formConfiguration, harvestTag, isFeralSwineForm)
                    .also { ViewModelFactory.assignServices(it, (generatedComponent() as AppComponent).dependencies) }
            }
        }
    }
    /**
     * Scoped to the activity, so this fragment and anything else in the same activity share one
     * confirmedLiveData.
     */
    val confirmationViewModel by activityViewModels<HarvestConfirmationDialogViewModel>()

    @Inject
    lateinit var submissionUtilities: HarvestSubmissionHelper
    private var formConfiguration: GetFormConfigurationResponse? = null
    private var harvestTag: HarvestTag? = null
    /**
     * Set from the "isFeralSwineForm" argument; when true, submitHarvestRecord hands the request
     * to submitSwineTransport instead of sending it directly.
     */
    private var isFeralSwineForm = false
    var isFeedback = false
    /**
     * Non-null only when the "exemptReportingInfo" argument was given. It hides the customer
     * picker, skips CID encryption and makes handleSubmitResult attach these credentials.
     */
    private var exemptReportingInfo: ExemptHunterCredentials? = null
    /**
     * When set, submitHarvestRecord takes the WMA route and builds no request here. It also locks
     * the customer picker and is passed to the child form as "wmaInfo".
     */
    var wmaFormInfo: WmaInfo? = null

    /**
     * Read from the "isCDMAP" argument and only passed on to the child form.
     */
    private var isCdmap = false

    /**
     * Works as a two-step transport. The first call stores the request as transport progress and
     * marks the transport started. A later call, once the transport is underway, merges the new
     * answers into the stored progress through addFeralSwineResponses and submits the merged
     * request. When that merge gives null, neither branch below runs.
     */
    suspend fun submitSwineTransport(saveHarvestRecordRequest: SaveHarvestRecordRequest) {
        // The feral swine flag is set before the request is either stored or merged, so both paths
        // carry it.
        saveHarvestRecordRequest.isFeralSwine = true
        if (dataManager.swineTransportStarted()) {
            val response =
                dataManager.swineTransportProgress?.addFeralSwineResponses(saveHarvestRecordRequest)
            response?.let {
                val result = submissionUtilities.submitMelbeNo(
                    activity as MainActivity,
                    it,
                    true,
                    null,
                    formFragment.form.formType?.formID
                )
                // As the form's other branch: sent when online (a sent transport's progress is
                // cleared as its history's stop clears it), the offline message when kept.
                if (result != null) {
                    handleSubmitResult(result, false, false)
                    if (!dataManager.swineTransportStarted()) dataManager.deleteSwineTransportProgress()
                } else {
                    harvestViewModel.errorLive.value = false
                    submissionUtilities.showOfflineMessage(activity as MainActivity, false, isFeedback)
                }
            }
        } else {
            // Stores the first leg only; nothing is sent to the server on this branch.
            dataManager.saveSwineTransportProgress(saveHarvestRecordRequest)
            // Ends the busy state straight away, since no response is awaited on this branch.
            harvestViewModel.errorLive.value = false
            formConfiguration?.formInformation?.formType?.name?.let { name ->
                (activity as MainActivity).showMessageDialog(
                    name,
                    "Transport Started.  Visit this page again upon arrival at your destination to complete your submission.",
                    true
                )
            }

            AppUtils.logAnalyticsEvent("harvest_feral_initiated")
            // In this branch swineTransportStarted() was false, so this sets the status to true
            // and the next call takes the merge-and-submit branch.
            dataManager.setSwineTransportStatus(!dataManager.swineTransportStarted())
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The page's own member: the app component's harvest submission helper.
        submissionUtilities = (generatedComponent() as AppComponent).dependencies.tripService.get() as HarvestSubmissionHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing boolean keys read as false and a missing "form" reads as 0, per Bundle defaults.
        // Parcelables are assigned only when present, so absent ones leave their fields null.
        arguments?.let {
            this.isFeralSwineForm = it.getBoolean("isFeralSwineForm")
            this.isCdmap = it.getBoolean("isCDMAP")
            this.isFeedback = it.getBoolean("isFeedback")
            // A null lookup leaves formConfiguration null. Later reads then fall back to defaults,
            // such as form id 0 for the child form and the app's submit label.
            this.formConfiguration =
                dataManager.getGameCheckFormsById(it.getInt("form"))
                    ?.let { realmFormConfiguration ->
                        navigationHelper.unmanagedCopy(realmFormConfiguration)
                    }
            // From API 33 the class-typed getParcelable is used; older versions use the deprecated
            // untyped call, and both read the same three keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("harvestTag", HarvestTag::class.java)
                    ?.let { tag -> harvestTag = tag }

                it.getParcelable("exemptReportingInfo", ExemptHunterCredentials::class.java)
                    ?.let { credentials -> exemptReportingInfo = credentials }

                it.getParcelable("wmaFormInfo", WmaInfo::class.java)
                    ?.let { details -> wmaFormInfo = details }
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<HarvestTag>("harvestTag")?.let { harvestTag ->
                    this.harvestTag = harvestTag
                }

                @Suppress("DEPRECATION")
                it.getParcelable<ExemptHunterCredentials>("exemptReportingInfo")
                    ?.let { credentials -> exemptReportingInfo = credentials }

                @Suppress("DEPRECATION")
                it.getParcelable<WmaInfo>("wmaFormInfo")?.let { details -> wmaFormInfo = details }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_harvest_report_page, container, false)
        (activity as MainActivity).setCustomBallVisible(false)

        binding.viewModel = harvestViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val customerSpinner = binding.harvestFormCidSpinner
        val customerAdapter = CodeTableValueAdapter(30, requireContext(), false)

        // Exempt reports have no customer choice, so the picker is filled only when
        // exemptReportingInfo is null and hidden otherwise.
        if (exemptReportingInfo == null) {
            val customers = if (formConfiguration?.formInformation?.formType?.requireLinkedLicensesToReportHarvest == true) {
                // Keeps only the customers whose restricted form list contains this form's id. For
                // example, a customer mapped to forms 5 and 7 stays for form 7, while one mapped
                // only to 9 is dropped; toMap().keys then leaves just the customer ids.
                val customerIds = dataManager.customerLicenses
                    .getCustomersRestrictedHarvestForms(config).mapNotNull {
                        val formId =
                            formConfiguration?.formInformation?.formType?.formID
                        if (it.value.contains(formId)) {
                            it.key to it.value
                        } else {
                            null
                        }
                    }
                    .toMap().keys

                dataManager.customers.toFilteredListCodeTable {
                    customerIds.contains(id)
                }
            } else {
                dataManager.customers.toListCodeTable()
            }

            // True only when the config's "DQPHarvest" page points at this form and has userSelect
            // false. A missing page makes the second comparison null == false, so the result is
            // false.
            val darCustomer =
                config?.pages?.find {
                    it.name == "DQPHarvest"
                }?.parameters?.formID == formConfiguration?.formId &&
                        config?.pages?.find {
                            it.name == "DQPHarvest"
                        }?.parameters?.userSelect == false

            // The list is cut down to the primary user's row, and with no primary user it is
            // empty. In this branch neither the selection nor selectedIndex is changed, and an
            // empty picker stays visible.
            if (darCustomer) {
                val filteredCustomers =
                    customers.filter {
                        val primaryUser = dataManager.getPrimaryUser()
                        primaryUser != null && it.valueId.toInt() == primaryUser.id
                    }
                customerAdapter.setItems(filteredCustomers)
            } else {
                customerAdapter.setItems(customers)
                val primaryUser = dataManager.getPrimaryUser()

                if (primaryUser != null) {
                    // A stored id from an earlier selection wins over the primary user. An id not
                    // found in the list (index -1) leaves the adapter's selection unchanged.
                    if (MelbeNoFragment.selectedCustomerId.isNullOrEmpty()) {
                        val index = customers.indexOfFirst {
                            primaryUser.id.toString() == it.valueId
                        }
                        if (index != -1) customerAdapter.selectedPosition = index
                    } else {
                        val index =
                            customerAdapter.items.indexOfFirst { it.valueId == MelbeNoFragment.selectedCustomerId }
                        if (index != -1) customerAdapter.selectedPosition = index
                    }

                    // Despite its name, selectedIndex receives the customer id parsed from the
                    // selected row's valueId, not a position, and a non-numeric valueId leaves it
                    // unchanged. It is sent to the child form and to saveHarvestRecordSafe.
                    val customerId =
                        customerAdapter.getSelectedValueId().toIntOrNull()
                    customerId?.let { harvestViewModel.selectedIndex = it }
                }

                // Only this branch hides an empty picker.
                if (customers.isEmpty()) {
                    customerSpinner.visibility = View.GONE
                }
            }

            customerSpinner.adapter = customerAdapter
            // Applies the position chosen above before the listener is attached.
            customerSpinner.setSelection(customerAdapter.selectedPosition)
            customerSpinner.onItemSelectedListener =
                SpinnerItemSelectedListener(customerAdapter, this, 0)
        } else {
            customerSpinner.visibility = View.GONE
        }

        val formId = formConfiguration?.formId ?: 0
        // Passed on only when non-null, so the child form may receive no "customerId" key at all.
        val customerId = harvestViewModel.selectedIndex

        val newFormFragment = FormFragment()
        val formArguments = Bundle()
        if (customerId != null) {
            formArguments.putInt("customerId", customerId)
        }
        formArguments.putParcelable("wmaInfo", wmaFormInfo)
        formArguments.putInt("formID", formId)
        formArguments.putBoolean("isCDMAP", isCdmap)
        formArguments.putBoolean("isFeralSwine", isFeralSwineForm)
        formArguments.putBoolean("isFeedback", isFeedback)
        newFormFragment.arguments = formArguments
        formFragment = newFormFragment
        // commit() runs the transaction asynchronously; formFragment is assigned first so later
        // code reaches the child through the field.
        childFragmentManager.beginTransaction().add(
            R.id.harvestForm,
            formFragment
        ).commit()

        // A tag or a WMA form fixes the customer: the picker keeps its row but cannot be changed.
        when {
            harvestTag != null -> {
                customerSpinner.isEnabled = false
            }

            wmaFormInfo != null -> {
                customerSpinner.isEnabled = false
            }

            else -> {}
        }
        harvestTag?.let {

            val checkmarkImageView = binding.enotchMelbeNoPageImage
            val defaultColor =
                resources.getColor(R.color.clientYellow, context?.theme)

            // The tag's own colour is used only when the config enables coloured tags and the tag
            // has one; for example, a tagColor of "#FF0000" tints the check mark red. Otherwise
            // the tint is clientYellow.
            val color =
                if (config?.goOutdoorsGameCheckSettings?.isColoredHarvestTag == true) {
                    val harvestTagColor = it.tagColor
                    if (!harvestTagColor.isNullOrEmpty()) {
                        Color.parseColor(harvestTagColor)
                    } else {
                        defaultColor
                    }

                } else {
                    defaultColor
                }

            checkmarkImageView.setColorFilter(color)
        }
        harvestSubmitButton = binding.secondButton
        // The form names its submit button ("Check In", "Check Out"); a form that names none
        // (harvest, exempt) gets the app's submit word. A transport form's label follows the
        // transport state below.
        harvestSubmitButton.text = formConfiguration?.formInformation?.formType?.submitButtonText ?: getString(R.string.label_submit)

        // Opened each time the view of a transport form is created, so coming back to the page
        // asks again. A null dialog is simply not shown.
        if (harvestViewModel.includeAppendixQuestions) {
            val formName = formConfiguration?.formInformation?.formType?.name
            val dialog = submissionUtilities.showConfirmDialog(
                requireActivity(),
                formName.orEmpty(),
                yesListener = ConfirmationClickListener(this, 0)
            )
            dialog?.show()

            if (dataManager.swineTransportStarted()) {
                harvestSubmitButton.text = "Submit Transport"
            } else {
                harvestSubmitButton.text = "Start Transport"
            }
        }
        // Both the WMA route and the regular route start from this click, and the confirmation
        // observer below can also call submitHarvestRecord directly.
        harvestSubmitButton.setOnClickListener {
            submitHarvestRecord()
        }

        val resetButton = binding.firstButton
        // Default back action. For a transport form, the next line replaces this listener, since a
        // view keeps only one click listener.
        resetButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // A transport form's own button (shown only for it) opens its transport history, where the
        // started transport is stopped.
        if (harvestViewModel.includeAppendixQuestions) resetButton.setOnClickListener(ClickDispatcher(2, this, customerAdapter))

        harvestViewModel.selectedHarvest.observe(viewLifecycleOwner) { result ->
            // Nothing is shown before a record is saved (the value starts null).
            if (result == null) return@observe
            (activity as MainActivity).showMessageDialog(
                formConfiguration?.formInformation?.formType?.name ?: "",
                result,
                true
            )
        }
        // loadingLive only toggles the activity's progress and, unlike errorLive, leaves the
        // submit button alone.
        harvestViewModel.loadingLive.observe(viewLifecycleOwner) {
            if (it) (activity as MainActivity).showProgress()
            else (activity as MainActivity).hideProgress()
        }
        // errorLive is the busy flag, not an error. True disables submit and shows progress, and
        // false enables it and hides progress, which is why the failure branches and
        // handleSubmitResult reset it to false.
        harvestViewModel.errorLive.observe(viewLifecycleOwner) {
            harvestSubmitButton.isEnabled = !it

            if (it) (activity as MainActivity).showProgress()
            else (activity as MainActivity).hideProgress()
        }
        confirmationViewModel.confirmedLiveData.observe(viewLifecycleOwner) {
            // The cleared value (null) is not an answer; handling it would clear it again without end.
            if (it == null) return@observe
            harvestSubmitButton.isEnabled = true
            confirmationViewModel.confirmedLiveData.value = null
            // True means the dialog was confirmed. Any other value submits immediately if a
            // transport is underway, and otherwise resets a transport form's button label.
            if (it == true) {
                if (dataManager.swineTransportStarted()) {
                    harvestSubmitButton.text = "Submit Transport"
                }
            } else if (dataManager.swineTransportStarted()) {
                submitHarvestRecord()
            } else if (harvestViewModel.includeAppendixQuestions) {
                harvestSubmitButton.text = "Start Transport"
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any busy state still set when the page comes back to the front, which re-enables
        // the submit button.
        harvestViewModel.errorLive.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // updatePadding takes pixels, so the top gets the system bar height plus 5 px.
            // Returning CONSUMED marks the insets as used by this view.
            v.updatePadding(top = systemBars.top + 5, bottom = systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        harvestViewModel.savingLive.observe(viewLifecycleOwner) {
            // While saving, the whole page is dimmed to 40% opacity and the progress bar is shown;
            // both revert when savingLive goes false.
            binding.rootLayout.alpha = if (it) 0.4f else 1f
            if (it) {
                binding.harvestFormProgress.visibility = View.VISIBLE
            } else {
                binding.harvestFormProgress.visibility = View.GONE
            }
        }
    }

    fun submitHarvestRecord() {
        // A WMA form builds no request here. It only checks that the child form reports no
        // unanswered question, then hands the whole submission to submitWmaFormCoroutine.
        if (wmaFormInfo != null) {
            harvestViewModel.errorLive.value = true
            harvestSubmitButton.isEnabled = false
            // question is null when nothing is missing; otherwise its text is shown in the Missing
            // Information dialog and the button is enabled again.
            if (formFragment.viewModel.question == null) {
                // This runs on the IO dispatcher, so the LiveData updates must use postValue
                // rather than setting value. The submission shows its own confirmation.
                lifecycleScope.launch(Dispatchers.IO) {
                    submitWmaFormCoroutine(this@MelbeNoFragment, Ref.ObjectRef())
                    harvestViewModel.errorLive.postValue(false)
                }
            } else {
                harvestViewModel.errorLive.value = false
                harvestSubmitButton.isEnabled = true
                (activity as MainActivity).showMessageDialog(
                    "Missing Information",
                    "Please answer the following question: ${formFragment.viewModel.question}",
                    false
                )
            }
            return
        }

        // The button is disabled directly as well as through the errorLive observer, so it is off
        // even before the observer runs.
        harvestSubmitButton.isEnabled = false
        harvestViewModel.errorLive.value = true
        val customerId = harvestViewModel.selectedIndex
        // Exempt reports carry no encrypted CID; their credentials are attached later, in
        // handleSubmitResult.
        val isWmaExempt = this.exemptReportingInfo != null
        val viewModel = formFragment.viewModel
        val customerIdText = customerId.toString()

        var request: SaveHarvestRecordRequest? = null
        // A request is built only when the child form reports no missing question. Otherwise
        // request stays null and the dialog at the end is shown.
        if (viewModel.question == null) {
            val newRequest = SaveHarvestRecordRequest()
            viewModel.formInformation.formType?.formID?.let { newRequest.formId = it }
            if (!isWmaExempt) {
                // A null from encryptCid leaves encryptedCID at the request's default value.
                viewModel.encryptionService.encryptCid(customerIdText)?.let { newRequest.encryptedCID = it }
            }

            // Uploader questions are left out here because their answers are file paths that are
            // handled as images below. A null answer is sent as an empty string, and associate
            // keeps the last answer if two questions share an id.
            viewModel.questions.value?.let { questions ->
                newRequest.formResponse = questions
                    .filter { it.qType != FieldType.DocumentUploader }
                    .associate { question ->
                        val key = question.id.toString()
                        val answer = if (question.qType == FieldType.Address) {
                            // Address answers are parsed from JSON and written back through
                            // Address.toString, so the server gets that form.
                            AddressFormHelper.create().fromJson(question.answer).toString()
                        } else {
                            question.answer ?: ""
                        }
                        key to answer
                    }
                    .toRealmDictionary()
            }

            viewModel.questions.value?.let { questions ->
                newRequest.images = questions
                    .filter { it.qType == FieldType.DocumentUploader }
                    .associate { question ->
                        val key = question.id.toString()
                        val image = SaveHarvestRecordImage()
                        image.mimeType = "image/jpeg"
                        // Read again for each question, so reassigning imageDimensionThreshold
                        // below only affects the current image. Quality defaults to 100 and the
                        // threshold to 1280 px.
                        val imageQuality =
                            viewModel.config?.goOutdoorsGameCheckSettings?.imageQuality ?: 100
                        var imageDimensionThreshold =
                            viewModel.config?.goOutdoorsGameCheckSettings?.imageDimensionThreshold ?: 1280

                        // decodeFile gives null for a missing or undecodable path. Such a question
                        // still gets an entry, with only the mime type set and no data.
                        var bitmap = BitmapFactory.decodeFile(question.answer)
                        if (bitmap != null) {
                            val width = bitmap.width
                            val height = bitmap.height
                            // Scale down so the longer side matches the threshold, keeping the aspect ratio
                            if (width > imageDimensionThreshold || height > imageDimensionThreshold) {
                                // Example with threshold 1280: a 4000x3000 photo has ratio 1.33
                                // and becomes 1280x960. A 3000x4000 one has ratio 0.75, takes the
                                // else branch and becomes 960x1280, with imageDimensionThreshold
                                // reused as the new width.
                                val ratio = width.toDouble() / height
                                val scaledHeight: Int
                                if (width > height) {
                                    scaledHeight = (imageDimensionThreshold / ratio).toInt()
                                } else {
                                    scaledHeight = imageDimensionThreshold
                                    imageDimensionThreshold = (imageDimensionThreshold * ratio).toInt()
                                }
                                bitmap = Bitmap.createScaledBitmap(
                                    bitmap,
                                    imageDimensionThreshold,
                                    scaledHeight,
                                    true
                                )
                            }
                        }

                        if (bitmap != null) {
                            val stream = ByteArrayOutputStream()
                            // The scaled or original bitmap is re-encoded as JPEG at imageQuality
                            // and stored as standard Base64 text. The logged size is the bitmap's
                            // in-memory byte count, not the JPEG length.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, stream)
                            val encoded = Base64.getEncoder().encode(stream.toByteArray())
                            image.data = String(encoded, Charsets.UTF_8)
                            AppUtils.logAnalyticsEvent(
                                "image_upload",
                                Pair("name", question.answer),
                                Pair("size", bitmap.byteCount)
                            )
                        }
                        key to image
                    }
                    .toRealmDictionary()
            }
            request = newRequest
        }

        // Questions tracked by the form fragment are sent with an empty answer
        request?.let {
            // put replaces any answer collected above for the same id.
            for (questionId in formFragment.hiddenQuestionIds) {
                it.formResponse.put(questionId.toString(), "")
            }
        }

        // Exempt reports go straight to handleSubmitResult with isExempt true, and feral swine
        // forms go through the two-step transport. All others are first sent through submitMelbeNo
        // with the harvest tag.
        if (request != null) {
            if (exemptReportingInfo != null) {
                lifecycleScope.launch(Dispatchers.Main) {
                    handleSubmitResult(request, false, true)
                }
            } else if (isFeralSwineForm) {
                lifecycleScope.launch {
                    submitSwineTransport(request)
                }
            } else {
                val response =
                    submissionUtilities.submitMelbeNo(
                        activity as MainActivity,
                        request,
                        false,
                        harvestTag,
                        formFragment.form.formType?.formID
                    )
                // On null, handleSubmitResult is skipped, the busy state ends and the offline
                // message is shown.
                if (response != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleSubmitResult(response, false, false)
                    }
                } else {
                    harvestViewModel.errorLive.value = false
                    submissionUtilities.showOfflineMessage(
                        activity as MainActivity,
                        false,
                        isFeedback
                    )
                }
            }
        } else {
            harvestViewModel.errorLive.value = false
            harvestSubmitButton.isEnabled = true
            (activity as MainActivity).showMessageDialog(
                "Missing Information",
                "Please answer the following question: ${formFragment.viewModel.question}",
                false
            )
        }
    }

    /**
     * Maps the result string of saveHarvestRecordSafe to a reaction. Retries re-enter this method
     * with the original request, so the exempt step runs again on each pass.
     */
    suspend fun handleSubmitResult(
        saveHarvestRecordRequest: SaveHarvestRecordRequest,
        forceSubmit: Boolean = false,
        isExempt: Boolean = false,
    ) {
        // Exempt reports first go through submitMelbeNo with the credentials attached. A
        // null from it falls through to the "ErrorMessage" retry dialog.
        val request = if (isExempt) {
            // Set on the caller's request object, so the retries that pass
            // saveHarvestRecordRequest back in already carry the credentials.
            saveHarvestRecordRequest.exemptHunterCredentials = exemptReportingInfo
            submissionUtilities.submitMelbeNo(
                activity as MainActivity,
                saveHarvestRecordRequest,
                false,
                null,
                saveHarvestRecordRequest.formId
            )
        } else {
            saveHarvestRecordRequest
        }

        val result = if (request != null) {
            // The customer id is sent as text. forceSubmit is true only on the retry made from the
            // duplicate dialog.
            submissionUtilities.saveHarvestRecordSafe(
                harvestViewModel.selectedIndex.toString(),
                request,
                forceSubmit
            )
        } else {
            null
        }
        when (result) {
            "ErrorCode1" -> {
                // Both tag error codes show messages from the config; if the config has no
                // message, nothing is shown.
                config?.goOutdoorsGameCheckSettings?.tagInvalidatedErrorMsg?.let {
                    HarvestSubmissionHelper.showErrorDialog(requireContext(), it)
                }
            }
            "ErrorCode2" -> {
                config?.goOutdoorsGameCheckSettings?.tagUnavailableErrorMsg?.let {
                    HarvestSubmissionHelper.showErrorDialog(requireContext(), it)
                }
            }
            "Duplicate" -> {
                // Confirming the duplicate dialog resubmits the same request with forceSubmit
                // true.
                submissionUtilities.showDupeCheckDialog(requireContext()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleSubmitResult(
                            saveHarvestRecordRequest,
                            true,
                            isExempt
                        )
                    }
                }
            }
            "TagUnavailable" -> {
                HarvestSubmissionHelper.showErrorDialog(requireContext(), "Your tag is not available for use")
            }
            "ImageError" -> {
                val builder = AlertDialog.Builder(
                    context,
                    R.style.CQTheme_AlertDialog
                )
                builder.setMessage(config?.goOutdoorsGameCheckSettings?.uploadIssuesMessage)
                    .setCancelable(true)
                    .setTitle("Oops!")
                    .setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }
            "Failed" -> {
                // Only turns on the activity's progress through the loadingLive observer;
                // errorLive is still reset after the when.
                harvestViewModel.loadingLive.postValue(true)
            }
            "ErrorMessage", null -> {
                // The first callback retries the whole save. The second sends the original request
                // through submitMelbeNo with its third argument true and the harvest tag.
                submissionUtilities.showSubmissionRepeatDialog(
                    requireContext(),
                    {
                        lifecycleScope.launch(Dispatchers.Main) {
                            handleSubmitResult(
                                saveHarvestRecordRequest,
                                false,
                                isExempt
                            )
                        }
                    },
                    {
                        submissionUtilities.submitMelbeNo(
                            activity as MainActivity,
                            saveHarvestRecordRequest,
                            true,
                            harvestTag,
                            saveHarvestRecordRequest.formId
                        )
                    }
                )
            }
            else -> {
                // Any other string counts as success: it becomes selectedHarvest, whose observer
                // shows it as the message of a dialog titled with the form name.
                harvestViewModel.selectedHarvest.postValue(result)
            }
        }

        // postValue lets this reset work from whatever thread the caller is on. It runs after
        // every branch, including those that only open a dialog and wait for the user.
        harvestViewModel.errorLive.postValue(false)
    }
}
