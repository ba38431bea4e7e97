/*
 * Builds a home grid of tile rows from the loaded config and, once the view exists, either starts
 * a pending data migration or offers biometric auto-login. onCreateView draws the current page's
 * background logo, then walks the config tiles in order, matching the tile at index i to the
 * layout row named homePageTile(i+1). A hidden tile widens its column; a shown tile gets a label,
 * a text caption or a Glide-loaded icon, plus a click that runs redirectTile on the lifecycle
 * scope. onViewCreated runs afterwards and uses the inherited dataManager and biometricService.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.home

import android.app.AlertDialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.IconRowBinding
import app.state.AppState
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Parameters
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import transformations.BackgroundTransformation

class HomePageFragment : BaseFragment() {
    /**
     * Null outside the view's lifetime; every use goes through ?. so calls after onDestroyView do
     * nothing instead of touching released views.
     */
    private var binding: IconRowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = IconRowBinding.inflate(inflater, container, false)
        // One transformation instance is shared by the logo request and every tile icon request
        // below.
        val useAlgorithm = BackgroundTransformation(27, false)

        // Font for the text captions, looked up once here rather than once per tile.
        val prototypeRegular = context?.resources?.getFont(R.font.gloucester_mt)

        val mainActivity = activity as MainActivity

        // Stays null when MainActivity has no current page or that page has no background image
        // name.
        var iconBackgroundId: Int? = null
        val tile = mainActivity.currentPage
        if (tile != null) {
            val imageName = tile.backgroundImage
            if (imageName != null) {
                iconBackgroundId = mainActivity.getIconResourceId(imageName)
            }
        }

        val logoImage = binding?.logoImage
        // An id of exactly 0 gets a plain selected_color fill instead of an image; every other
        // value goes to Glide with the shared transformation and the ALL disk cache strategy.
        if (iconBackgroundId == 0) {
            logoImage?.setBackgroundColor(
                resources.getColor(
                    R.color.selected_color,
                    resources.newTheme()
                )
            )
        } else {
            if(logoImage != null) {
                Glide.with(requireActivity() as MainActivity)
                    .load(iconBackgroundId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(useAlgorithm))
                    .centerInside()
                    .into(logoImage)
            }
        }

        // Tiles are read in config order, and index i drives row homePageTile(i+1) and its column,
        // so the list order decides each tile's place in the grid.
        val tiles: List<Tile>? = config?.goOutdoorsHomePage?.tiles
        if (tiles != null) {
            tiles.forEachIndexed { index, t ->
                // A tile with a non-empty visibility rule is shown only when its form is valid
                val formElements: Parameters? = t.visibilityRule?.parameters
                val formId: Int? = formElements?.formID
                // A tile also shows when its rule exists and reports isEmpty; with a null rule
                // formId is null too, so only formIsValid(null) decides.
                val displayTile = (t.visibilityRule != null && t.visibilityRule?.isEmpty == true)
                        ||dataManager.formIsValid(formId)
                val tileTag = "homePageTile${index.plus(1)}"
                // Resolves the row id by name at runtime; if no id has that name, getIdentifier
                // returns 0, the row lookup yields null and the ?. calls on it do nothing.
                val id = resources.getIdentifier(tileTag, "id", requireContext().packageName)
                if (!displayTile) {
                    val row = binding?.root?.findViewById<LinearLayout>(id)
                    row?.visibility = View.GONE
                    // Hiding a row widens its column to 40% of the screen width, e.g. 1080 px /
                    // 2.5 = 432 px; indices 0 and 1 set the left column, 2 and 3 the center, 4 and
                    // 5 the right.
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                    if (index == 0 || index == 1) {
                        binding?.leftColumn?.layoutParams?.width =
                            (displayMetrics.widthPixels / 2.5).toInt()
                    }
                    if (index == 2 || index == 3) {
                        binding?.centerColumn?.layoutParams?.width =
                            (displayMetrics.widthPixels / 2.5).toInt()
                    }
                    if (index == 4 || index == 5) {
                        binding?.rightColumn?.layoutParams?.width =
                            (displayMetrics.widthPixels / 2.5).toInt()
                    }
                }
                else {
                    refreshTile()

                    // A non-empty caption makes the tile show text instead of an icon further
                    // down.
                    val tileCaption = AppUtilities.getIconTitle(requireContext(),t.image.toString())


                    // Errors are caught per tile, so a failing tile leaves the earlier ones built
                    // and the loop goes on to the next.
                    try {
                        val row = binding?.root?.findViewById<LinearLayout>(id)

                        val tileIcon = row?.findViewById<ImageView>(R.id.tileIcon)
                        val iconText = row?.findViewById<TextView>(R.id.iconText)

                        val tileLabel = row?.findViewById<TextView>(R.id.buttonLabel)

                        if ("goFL".equals("goOK", ignoreCase = false)) {
                            tileLabel?.setBackgroundResource(R.color.button_fl_ok)
                            tileLabel?.setTextColor(resources.getColor(R.color.white, context?.theme))
                        }

                        // With exactly five tiles the fifth is alone in the right column: the
                        // column wraps its content and the row itself takes the 40% width instead.
                        if (index == 4 && config?.goOutdoorsHomePage?.tiles?.size == 5) {
                            val displayMetrics = DisplayMetrics()
                            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                            binding?.rightColumn?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            row?.layoutParams?.width = (displayMetrics.widthPixels / 2.5).toInt()
                        }

                        row?.visibility = View.VISIBLE
                        // The listener captures this loop's tile, so each row passes its own tile
                        // to dispatchClick.
                        row?.setOnClickListener { dispatchClick(t) }
                        tileLabel?.text = t.label

                        if (tileCaption.isNotEmpty()) {
                            tileIcon?.visibility = View.GONE
                            iconText?.visibility = View.VISIBLE
                            if (iconText != null) {
                                // Uniform auto-size lets the caption's text size scale to fit the
                                // view's bounds.
                                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                    iconText,
                                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                                )
                            }
                            iconText?.setTypeface(prototypeRegular)
                            iconText?.text = tileCaption
                        } else {
                            tileIcon?.visibility = View.VISIBLE
                            iconText?.visibility = View.GONE
                            var tileIconId: Int? = null
                            if(tileIcon != null) {
                                val requestManager = Glide.with(requireActivity() as MainActivity)
                                // Every icon except anglerrecognitioncolor is tinted
                                // OutdoorsBrown; that one keeps its own colours.
                                if (t.image != "anglerrecognitioncolor") {
                                    tileIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.OutdoorsBrown));
                                }
                                // tileIconId stays null when the tile has no image name.
                                if (t.image != null) {
                                    tileIconId = mainActivity.getIconResourceId(t.image!!)
                                }
                                // DATA caches only the source data, so the transformation is rerun
                                // on each load, unlike the logo's ALL strategy, which also caches
                                // transformed results.
                                requestManager.load(tileIconId)
                                    .apply(RequestOptions.bitmapTransform(useAlgorithm))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(
                                        tileIcon
                                    )
                            }
                        }

                    } catch (e: Exception) {
                        val message = "Exception Caught while Setting up Tile on tile $index\n${Log.getStackTraceString(e)}"
                        // Logcat output needs both an attached debugger and the logging flag; the
                        // Crashlytics report below is sent in every case.
                        if (AppState.isDebuggerConnected() && DataManager(AppState.appContext()).shouldLogData()) {
                            Log.e("HomePageFragment", message)
                        }

                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        mainActivity.setCustomBallVisible(true)
        // Migration takes priority; the biometric offer is made only while unmigrated and without
        // network, when migration is not started.
        if (!dataManager.isMigrated()) {
            val mainActivity = activity as MainActivity
            if (mainActivity.isNetworkAvailable()) {
                // runMigration runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is cancelled if the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    runMigration()
                }
            } else if(biometricService.isBiometricSupported()){
                val con = dataManager.customers.customerList
                var customer : Customer? = null
                // Takes the first customer flagged isPrimaryUser; with none, no dialog is shown.
                for (c in con) {
                    if (c.isPrimaryUser) {
                        customer = c
                        break
                    }
                }
                customer?.let {
                    val firstName = it.firstName
                    val lastName = it.lastName
                    val title = "Do you want to enable Auto-Login feature for ${firstName} ${lastName}?"
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context, (R.style.AlertDialogCustom))
                    builder.setMessage(title)
                        .setCancelable(true)
                        .setTitle("Biometrics")
                        .setPositiveButton("Yes") { _, _ ->
                            // Whether biometrics is supported decides between
                            // validating the customer and showing the "not available" notice.
                            if (biometricService.isBiometricSupported()) {
                                onPrimaryCustomerValidated()
                            } else {
                                val title = "Biometrics is not available"
                                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), (R.style.AlertDialogCustom))
                                builder.setMessage(title)
                                    .setCancelable(true)
                                    .setTitle("Biometrics")
                                    .setPositiveButton("OK") { _, _ -> }
                                    .setNegativeButton("Cancel") { _, _ -> }
                                val dialog = builder.create()
                                dialog.show()                            }
                        }
                        .setNegativeButton("No") { _, _ -> }

                    val dialog = builder.create()
                    dialog.show()
                    return
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is gone keeps the fragment from holding its destroyed
        // views.
        binding = null
    }

    private fun dispatchClick(tile: Tile) {
        // redirectTile runs as a coroutine on the fragment's lifecycle scope, so it may suspend
        // and is cancelled if the fragment is destroyed.
        lifecycleScope.launch { redirectTile(tile) }
    }

    /** Lays the tile columns out again, since hiding a row changes its column's width. */
    private fun refreshTile() {
        binding?.root?.requestLayout()
    }

    /** Asks for biometrics; on success BiometricAuthCallback stores the primary user's token. */
    private fun onPrimaryCustomerValidated() {
        biometricService.displayBiometricDialog(
            BiometricAuthCallback(this, 0),
            "Enable biometrics to quickly log into your Go Outdoors account next time",
            this,
        )
    }

    companion object {
        @JvmStatic
        fun openPageByName(fragment: HomePageFragment, pageName: String?) {
            // A null name is ignored; otherwise the first config page with exactly that name is
            // opened through MainActivity, and no match does nothing.
            if (pageName == null) {
                return
            }
            val page = fragment.config?.pages?.firstOrNull { it.name == pageName }
            if (page != null) {
                (fragment.activity as MainActivity).changeFragmentByPage(page)
            }
        }
    }
}
