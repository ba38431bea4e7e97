/*
 * Builds an onboarding sequence screen and records the user's progress through it. onCreate reads
 * the sequence id and an optional redirect page from the arguments, then loads the stored record.
 * onViewCreated turns each configured page into an OnboardingPageFragment and appends it to the
 * adapter. A background coroutine then starts, resumes or re-marks the sequence from the record's
 * status. Back and skip both go through handleBack, which completes the sequence when the config
 * allows it and then leaves for the redirect page or goes back. onStart and onStop hide and
 * restore the host activity's own chrome.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.intro2.OnboardingPageFragment
import app.intro2.OnboardingPageState
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.LaunchTrigger
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.OnboardingStatus
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class OnboardingFragment : HiltComponentFragment() {
    /**
     * Resolved once, on first access, through the application's data manager rather than the
     * injected field, so it needs the fragment to be attached.
     */
    val config: Config? by lazy { (requireContext().applicationContext as MainApplication).dataManager.getConfigFromOnline().config }
    /**
     * Set only from the arguments in onCreate. When it is null, no pages are built and the status
     * coroutine returns at once.
     */
    var sequenceId: String? = null
    /**
     * When set, handleBack navigates here instead of going back, and the early return for
     * navigation-triggered records is bypassed.
     */
    var redirectPageName: String? = null

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    val mainActivity: MainActivity by lazy { requireActivity() as MainActivity }

    /**
     * Null when there is no sequence id or no stored record; the NEW branch replaces it with a
     * fresh record.
     */
    var onboardingRecord: OnboardingRecord? = null

    @Inject
    lateinit var dataManager: DataManager

    /**
     * completeSequence blocks until completion finishes, so the record is updated before
     * navigation starts.
     */
    override fun handleBack() {
        completeSequence()
        // navigateToPage returns Unit even when no page matches, so with a redirect name set,
        // onBackPressed is never reached.
        redirectPageName?.let { navigateToPage(pageName = it) } ?: mainActivity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics event is logged only when an id argument is present.
        arguments?.getString(ID)?.let { id ->
            sequenceId = id
            AppUtils.logAnalyticsEvent("user_sent_to_onboarding", Pair("sequence", id))
        }
        arguments?.getString(REDIRECT_PAGE_NAME)?.let {
            redirectPageName = it
        }
        onboardingRecord = sequenceId?.let {
            dataManager.getOnBoardingRecordById(sequenceId = it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the ball, shows the onboarding overlay and locks the drawer while visible; onStop
        // reverses all three.
        mainActivity.setCustomBallVisible(visible = false)
        mainActivity.setOnboardingVisible(visible = true)
        mainActivity.setDrawerLocked(locked = true)
    }

    override fun onStop() {
        super.onStop()
        mainActivity.setCustomBallVisible(visible = true)
        mainActivity.setOnboardingVisible(visible = false)
        mainActivity.setDrawerLocked(locked = false)
        // On leaving, the window bars return to the tab background and brand colors.
        activity?.window?.statusBarColor = resources.getColor(R.color.tab_bg_color, context?.theme)
        activity?.window?.navigationBarColor = resources.getColor(R.color.gooutdoors, context?.theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sequenceId?.let { id ->
            val pages = config?.onboarding?.getPagesById(id = id)
            val sequence = config?.onboarding?.getCTAById(id = id)
            pages?.forEachIndexed { index, page ->
                val callToAction =
                    if (index != pages.size - 1 || sequence?.isEmpty() != false) page.cta else sequence
                val onboardingPageModel = OnboardingPageState()
                // Empty arrays mean no page asks for any permission.
                onboardingPageModel.neededPermission = arrayOf<String>()
                onboardingPageModel.possiblePermission = arrayOf<String>()
                onboardingPageModel.id = page.id
                onboardingPageModel.title = page.title
                onboardingPageModel.description = page.description

                // A null bgColor throws at the !! and an unparseable string throws in parseColor;
                // both are caught and give white.
                onboardingPageModel.backgroundColor = requireContext().let { pageContext ->
                    try {
                        Color.parseColor(page.bgColor!!.trim())
                    } catch (e: Exception) {
                        pageContext.resources.getColor(R.color.white, pageContext.theme)
                    }
                }

                val darkenedColor = getDarkenedColor()
                // Button color never comes from the page config. It is always the darkened green,
                // with the plain green only if that string fails to parse.
                onboardingPageModel.buttonsColor = requireContext().let { pageContext ->
                    try {
                        Color.parseColor(darkenedColor.trim())
                    } catch (e: Exception) {
                        pageContext.resources.getColor(R.color.button_green, pageContext.theme)
                    }
                }

                onboardingPageModel.textColor = requireContext().let { pageContext ->
                    try {
                        Color.parseColor(page.textColor!!.trim())
                    } catch (e: Exception) {
                        pageContext.resources.getColor(R.color.tab_primary_text_color, pageContext.theme)
                    }
                }

                onboardingPageModel.callToActionTitle = callToAction?.title
                onboardingPageModel.resolveColor(R.color.gooutdoors, requireContext(), callToAction?.bgColor)

                onboardingPageModel.callToActionTitleColor = requireContext().let { pageContext ->
                    try {
                        // If callToAction is null, the !! throws, and the catch falls back to
                        // text_blue.
                        Color.parseColor(callToAction?.textColor!!.trim())
                    } catch (e: Exception) {
                        pageContext.resources.getColor(R.color.text_blue, pageContext.theme)
                    }
                }

                // Here id is the sequence id from the enclosing let, because locals win over
                // receiver members. Skip is offered on every page but the last, and only when the
                // config allows it. Missing config or onboarding gives false.
                onboardingPageModel.isSkipButtonEnabled = config
                    ?.run {
                        onboarding?.run {
                            (
                                this@run.shouldSkipById(
                                    id = id,
                                ) && index != pages.size - 1
                                )
                        }
                    } ?: false
                // Uses the call-to-action background when present, otherwise the darkened green
                // string, with button_green as the resource fallback in both cases.
                callToAction?.bgColor?.run {
                    onboardingPageModel.resolveColor(R.color.button_green, requireContext(), this)
                } ?: onboardingPageModel.resolveColor(R.color.button_green, requireContext(), getDarkenedColor())

                // A valid URL goes to imageUrl. Anything else is treated as a lowercase drawable
                // name; getIdentifier returns 0 when nothing matches, and a null image also gives
                // 0.
                if (AppUtils.isValidUrl(page.image)) onboardingPageModel.imageUrl = page.image
                else onboardingPageModel.image =
                    requireContext().let { pageContext ->
                        page.image?.let {
                            pageContext.resources.getIdentifier(
                                it.lowercase(),
                                "drawable",
                                pageContext.packageName,
                            )
                        } ?: 0
                    }
                // The page state travels to the page fragment as a Bundle, with a back-reference
                // to this fragment for callbacks.
                OnboardingPageFragment().apply {
                    arguments = Bundle().apply {
                        putInt("background_color", onboardingPageModel.backgroundColor)
                        putInt("buttons_color", onboardingPageModel.buttonsColor)
                        putInt("text_color", onboardingPageModel.textColor)
                        putInt("image", onboardingPageModel.image)
                        putString("image_url", onboardingPageModel.imageUrl)
                        putString("title", onboardingPageModel.title)
                        putString("description", onboardingPageModel.description)
                        putStringArray("needed_permission", onboardingPageModel.neededPermission)
                        putStringArray("possible_permission", onboardingPageModel.possiblePermission)
                        putString(ID, onboardingPageModel.id)
                        putString("call_to_action_title", onboardingPageModel.callToActionTitle)
                        putInt("call_to_action_button_color", onboardingPageModel.callToActionButtonColor)
                        putInt("call_to_action_title_color", onboardingPageModel.callToActionTitleColor)
                        putBoolean("is_skip_button_enabled", onboardingPageModel.isSkipButtonEnabled)
                    }
                    onboardingFragment = this@OnboardingFragment
                }.let { onboardingPageFragment ->
                    adapter?.run {
                        // Appending at the end keeps config order. If the adapter is null, the
                        // page is dropped.
                        items.add(items.size, onboardingPageFragment)
                        notifyDataSetChanged()
                    }
                }
            }
        }
        // A record triggered by navigation with no redirect skips all status handling and the show
        // call.
        if (redirectPageName == null && onboardingRecord?.type == LaunchTrigger.Navigation) return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Stops when there is no id, when the config says not to onboard this id, or when
                // a completion date exists. A null config gives null, not false, so it does not
                // stop here.
                if (sequenceId.isNullOrEmpty() || config?.onboarding?.shouldOnboardById(id = sequenceId!!) == false || onboardingRecord?.completedDate?.isNotEmpty() == true) return@launch
                // A null status is handled as NEW.
                when (onboardingRecord?.status ?: OnboardingStatus.NEW) {
                    OnboardingStatus.IN_PROGRESS -> {
                        onboardingRecord?.let { record ->
                            val currentStage = record.currentStage
                            // An outdated record resumes at the first page not yet shown, or the
                            // sequence's first page if all were shown. It returns early, so
                            // showOnboardingCoroutine is not called.
                            record.checkOutdatedRecord().takeIf {
                                it
                            }?.let { notFound ->
                                val lastStage = record.lastStage
                                record.lastStage = ""
                                val page = config?.run {
                                    onboarding?.let { Onboarding ->
                                        Onboarding.sequences[Onboarding.sequences.indexOfFirst { it.id == sequenceId }].pages.firstOrNull { !record.getShownPagesIds().contains(it) }
                                            ?: Onboarding.sequences[Onboarding.sequences.indexOfFirst { it.id == sequenceId }].pages.first()
                                    }
                                }
                                record.saveStatus(status = OnboardingStatus.IN_PROGRESS, stage = lastStage, currentStage = OnboardingStatus.IN_PROGRESS)
                                (activity as? MainActivity)?.showOnboardingLight(sequence = sequenceId!!, page = page, status = record.status)
                                return@launch
                            } ?: println("Onboarding IN_PROGRESS, status: ${record.status}; stage: $currentStage")
                            // A current record keeps its lastStage and is shown without a start
                            // page, then falls through to showOnboardingCoroutine.
                            record.saveStatus(status = OnboardingStatus.IN_PROGRESS, stage = record.lastStage, currentStage = OnboardingStatus.IN_PROGRESS)
                            (activity as? MainActivity)?.showOnboardingLight(sequence = sequenceId!!, status = record.status)
                        }
                    }

                    null, OnboardingStatus.NEW -> {
                        // A new run registers the sequence with the activity's view model, creates
                        // and stores a fresh record, then marks it in progress with no seen date.
                        mainActivity.onboardingViewModel.setCurrentSequence(sequenceId = sequenceId)
                        onboardingRecord = OnboardingRecord(sequenceId = sequenceId)
                        sequenceId?.let {
                            dataManager.saveOnboardingRecord(it, onboardingRecord!!)
                        }
                        onboardingRecord?.saveStatus(
                            status = OnboardingStatus.IN_PROGRESS,
                            stage = OnboardingStatus.IN_PROGRESS,
                            currentStage = OnboardingStatus.IN_PROGRESS,
                            dateSeen = null,
                        )
                    }

                    // A finished sequence is saved as DONE again with no seen date before being
                    // shown.
                    OnboardingStatus.DONE -> {
                        onboardingRecord?.saveStatus(
                            status = OnboardingStatus.DONE,
                            stage = OnboardingStatus.DONE,
                            currentStage = OnboardingStatus.DONE,
                            dateSeen = null,
                        )
                    }
                }
                // The sequence is on screen: its record counts the showing.
                showOnboardingCoroutine(this@OnboardingFragment)
            } catch (e: Exception) {
                // Any failure is printed and swallowed, so nothing is shown for this run.
                e.printStackTrace()
            }
        }
    }

    /**
     * The message comes from the matching sequence, or is empty when there is none. Choosing Skip
     * runs handleBack, so skipping completes and leaves exactly like back.
     */
    override fun showSkipPopup() {
        val skipPopupMessage =
            config
                ?.run {
                    onboarding?.run { sequences?.firstOrNull { it.id == sequenceId }?.skipPopupMessage }
                }.orEmpty()
        activity?.let {
            MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme)
                .setTitle("Are you sure?")
                .setMessage(skipPopupMessage)
                .setPositiveButton("Skip") { _, _ -> handleBack() }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show().run {
                    // getButton returns the buttons only after show, so the colors are set on its
                    // result.
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
        }
    }

    /**
     * The first config page whose name or pageClass equals the argument wins. With no config or no
     * match, nothing happens.
     */
    fun navigateToPage(pageName: String) {
        config
            ?.run {
                pages?.firstOrNull { it.name == pageName || it.pageClass == pageName }
                    ?.let { page ->
                        mainActivity.changeFragmentByPage(page)
                    }
            }
    }

    /**
     * Only sequences with allowCompletion do anything. runBlocking holds the calling thread, often
     * the main thread from back or the dialog, until the IO work ends.
     */
    fun completeSequence() {
        val sequence =
            config
                ?.run {
                    onboarding?.run { sequences?.firstOrNull { it.id == sequenceId } }
                }
        if (sequence?.allowCompletion == true) {
            runBlocking(context = Dispatchers.IO) {
                completeOnboardingCoroutine(viewModel = this@OnboardingFragment, updatedRecord = sequence)
            }
        }
    }

    /**
     * Scales HSV value by 0.7 and keeps hue and saturation, so each channel shrinks by about 30%.
     * For example, #40a060 becomes roughly #2d7043.
     */
    fun getDarkenedColor(): String {
        val originalColor = resources.getColor(R.color.button_green, context?.theme)
        val hsv = FloatArray(3)
        Color.colorToHSV(originalColor, hsv)
        hsv[2] *= 0.7F
        val newColor = Color.HSVToColor(hsv)
        // Alpha is dropped, and six lowercase hex digits after # are a form parseColor accepts.
        return String.format("#%02x%02x%02x", newColor shr 16 and 0xFF, newColor shr 8 and 0xFF, newColor and 0xFF)
    }

    companion object {
        /**
         * ID is also reused as the page id key in each page fragment's arguments.
         */
        const val ID = "id"
        const val REDIRECT_PAGE_NAME = "redirectPageName"
    }
}
