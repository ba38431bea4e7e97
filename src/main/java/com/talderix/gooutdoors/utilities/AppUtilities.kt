/*
 * Shared helpers for screens: hiding the soft keyboard, clearing web session cookies, checking
 * email and phone formats, reformatting dates and times, mapping menu icon keys to titles, drawing
 * QR bitmaps, and opening the license web page. Most logic lives in the companion object, and the
 * instance methods only forward to it, so code holding an AppUtilities and static callers reach
 * the same code. launchLicensePage chooses its route from network state, the customer token and
 * the license URL. The lateinit fields hold no default and must be assigned before they are read.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.services.DataManager

import com.talderix.gooutdoors.MainApplication

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.EncryptionService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offlinemap.TrialDao
import app.offlinemap.TrialCheckListDao_Impl
import app.data2.WebHelper
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Hashtable
import java.util.Locale
import java.util.regex.Pattern

class AppUtilities {
    /**
     * Must be set before trialsDao is read; trialsDao throws ClassCastException unless this holds
     * a TrialCheckListDao_Impl.
     */
    public lateinit var dialogHelper: TrialDao;
    /** The trial check list DAO, as Room implements it. */
    val trialsDao: TrialCheckListDao_Impl get() = dialogHelper as TrialCheckListDao_Impl
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var appSettings: EncryptionService;

    // Instance forms of the companion helpers below, for callers that hold an AppUtilities.
    @JvmName("hideKeyboardInViewOf")
    fun hideKeyboardInView(view: View) = Companion.hideKeyboardInView(view)

    @JvmName("hideKeyboardInActivityOf")
    fun hideKeyboardInActivity(activity: Activity) = Companion.hideKeyboardInActivity(activity)

    @JvmName("isValidEmailOf")
    fun isValidEmail(email: String?) = Companion.isValidEmail(email)

    @JvmName("isValidPhoneNumberOf")
    fun isValidPhoneNumber(phoneNumber: String?) = Companion.isValidPhoneNumber(phoneNumber)

    @JvmName("clearWebSessionCookiesOf")
    fun clearWebSessionCookies() = Companion.clearWebSessionCookies()

    fun generateCustomerQrCode(cid: String) = Companion.generateCustomerQrCode(cid)

    /**
     * Picks one of three routes: with network, a token and a non-blank URL it runs licenseLogin
     * off the main thread; with no token but a URL it opens that URL directly; otherwise it opens
     * the configured online login URL. Without network it only shows an error dialog.
     */
    fun launchLicensePage(licenseService: CustomerLicenseService, licenseUrl: String?, customer: Customer, activity: MainActivity, config: Config, displayMenu : Boolean) {
        val customerToken = customer.token
        val internetOK = activity.isNetworkAvailable()
        if (internetOK == true && customerToken != null  && licenseUrl != null && licenseUrl.isBlank() == false) {
            // Tied to the activity's lifecycle, so the login coroutine is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                licenseLogin(licenseService, customer, this@AppUtilities, customerToken, licenseUrl, config, activity, displayMenu)
            }
        } else {
            // Network is queried again here because the else branch is also reached with network
            // present when the token or URL check failed.
            if (!activity.isNetworkAvailable()) {
                activity.showErrorDialog("No Internet Connection", "This Feature Requires an Internet Connection.", false)
                return
            }

            // Only redirects inside the web page when the menu is hidden, since performRedirect is
            // the inverse of displayMenu.
            if (customerToken == null && licenseUrl != null) {
                activity.replaceFragment(WebHelper.newFragment(licenseUrl, loginRedirectUrl = licenseUrl, performRedirect = !displayMenu))
                val redirectPage =  config.pages.firstOrNull { it.name == "RedirectPage" }
                // With no RedirectPage in config the right side is null, so the warning, report
                // and log below run for every non-null licenseUrl.
                if (licenseUrl != (redirectPage?.url)) {
                    if (!displayMenu) activity.setAppTitle("Manage Auto-Renew")
                    activity.showToast(Toast.LENGTH_LONG, "Cannot auto-login user that does not have biometrics set up")
                    FirebaseCrashlytics.getInstance().recordException(Exception("Cannot login, token is null"))

                    // A new DataManager is built on each check; both the app flag and its setting
                    // must allow logging.
                    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e(
                        "LicenseViewFragment",
                        "Error: customerToken == null, cannot auto log in"
                    )
                }
            } else {
                // Reached with network when licenseUrl is null, or when a token exists but the URL
                // is blank; for example token present and URL "" loads onlineLicenseLoginUrl with
                // "" as the redirect target.
                activity.replaceFragment(WebHelper.newFragment(config.urls?.onlineLicenseLoginUrl, loginRedirectUrl = licenseUrl, performRedirect = !displayMenu))
                if (!displayMenu) activity.setAppTitle("Manage Auto-Renew")

                // Reported as a non-fatal event each time this route runs, even when the URL was
                // blank rather than null.
                FirebaseCrashlytics.getInstance().recordException(Exception("URL configured for license home page == NULL"))
                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e(
                    "LicenseViewFragment",
                    "URL configured for license home page == NULL"
                )
            }
        }
    }

    companion object {

        /**
         * Exact, case-sensitive match of an icon key to its localized title; any unknown key,
         * including a differently cased one, yields "".
         */
        fun getIconTitle(context: Context, icon: String) : String {

            when (icon) {
                "icon_maps" -> {
                    return context.getString(R.string.MAPS_TITLE)
                }
                "icon_events" -> {
                    return context.getString(R.string.events)
                }
                "icon_calendar_star" -> {
                    return context.getString(R.string.CALENDAR_TITLE)
                }
                "icon_deer_thin" -> {
                    return context.getString(R.string.DEER_SHOOT_TITLE)
                }
                "icon_deer2" -> {
                    return context.getString(R.string.HARVESTED_TITLE)
                }
                "icon_bird" -> {
                    return context.getString(R.string.BIRD_TITLE)
                }
                "icon_camping_res" -> {
                    return context.getString(R.string.MEMBER_RES)
                }
                "icon_fishing_area" -> {
                    return context.getString(R.string.FishingArea)
                }
                "icon_fishing_rod" -> {
                    return context.getString(R.string.FishingLog)
                }
                "icon_waypoint" -> {
                    return context.getString(R.string.WayPoints_TITLE)
                }
                "icon_tidewave" -> {
                    return context.getString(R.string.TIDES_TITLE)
                }
                "icon_hunt_area" -> {
                    return context.getString(R.string.HuntingArea)
                }
                "icon_gift" -> {
                    return context.getString(R.string.gift_license)
                }
                "icon_sunrise_arrow" -> {
                    return context.getString(R.string.SUNRISE_TITLE)
                }
                "icon_user_police" -> {
                    return context.getString(R.string.game_wardens)
                }
                "icon_wrench" -> {
                    return context.getString(R.string.MAINTENANCE)
                }
                "icon_charter" -> {
                    return context.getString(R.string.MEMBER_CHART)
                }
                "icon_compass" -> {
                    return context.getString(R.string.RangerStations)
                }
                "icon_fishhook" -> {
                    return context.getString(R.string.FISH_TITLE)
                }
                "icon_backpack" -> {
                    return context.getString(R.string.EXP_DISCOUNTS)
                }
                "icon_regulations" -> {
                    return context.getString(R.string.regulations_)
                }

                "toolbox" -> {
                    return context.getString(R.string.REPORTS_HTML)
                }
                "icon_fishing_active" -> {
                    return context.getString(R.string.FISH_TITLE10)
                }
                else -> {
                    return ""
                }
            }


        }
        @JvmStatic
        fun hideKeyboardInView(view: View) {
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun hideKeyboardInActivity(activity: Activity) {
            val imm: InputMethodManager = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            var view: View? = activity.currentFocus
            view?.let {
                var token = it.windowToken
                token?.let {
                    val token: IBinder = it
                    imm.hideSoftInputFromWindow(token, 0)
                }
            }
        }

        @JvmStatic
        fun clearWebSessionCookies() {
            CookieManager.getInstance().removeSessionCookies(null)
            CookieManager.getInstance().flush()
        }

        @JvmStatic
        fun isValidPhoneNumber(phoneNumber: String?): Boolean {
            phoneNumber?.let {
                val phonePattern = Pattern.compile("""\(\d{3}\) \d{3}-\d{4}""")
                return phonePattern.matcher(it).matches()
            } ?: run {
                return false
            }
        }

        @JvmStatic
        fun isValidEmail(email: String?): Boolean {
            return email?.let {
                Patterns.EMAIL_ADDRESS.matcher(it).matches()
            } ?: false
        }

        /**
         * Turns a full month name, two-digit day and four-digit year into yyyy-MM-dd; the input
         * format uses the device locale, so month names must be in that language, and text that
         * cannot be parsed throws ParseException.
         */
        fun toIsoDate(dateString: String?): String {
            if (dateString == null) return ""
            val inputFormat = SimpleDateFormat("MMMM dd, yyyy")
            return inputFormat.parse(dateString)?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
            } ?: run { "" }
        }


        @RequiresApi(Build.VERSION_CODES.O)
        fun formatTime(time: String): String {
            try {
                val localTime: LocalTime
                if (time.length == 0) {
                    return AppUtils.formatTime(LocalTime.now()) ?: ""
                } else {
                    localTime = if(Pattern.compile("[A-Za-z]").matcher(time).find()) { // times containing letters carry an AM/PM marker
                        // Uses the default locale, so the AM/PM marker must match the device
                        // language.
                        val formatter = DateTimeFormatter.ofPattern("hh:mm a")
                        LocalTime.parse(time, formatter)
                    } else {
                        LocalTime.parse(time)
                    }
                }

                return (AppUtils.formatTime(localTime) ?: "")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return ""
        }

        /**
         * Same as formatTime(""), the current time; as a member extension it needs both the
         * companion and an AppUtilities receiver in scope.
         */
        fun AppUtilities.currentFormattedTime(): String = formatTime("")

        /*
         * Creates a QR code bitmap for the given customer id; on failure a code for "0" is returned
         */
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        fun generateCustomerQrCode(cid: String): Bitmap {
            // Any encoding exception is logged when allowed, reported, and replaced by a code for
            // "0"; that fallback call is not inside the try.
            try {
                return createQrBitmap(cid, BarcodeFormat.QR_CODE)
            } catch (e: Exception) {
                val message = "Exception caught on generateQRCode: ${e.message}"
                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e(
                    "LicenseViewFragment",
                    message
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                return createQrBitmap("0", BarcodeFormat.QR_CODE)
            }
        }

        /*
         * Method to create a QR code bitmap from a given string
         */
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        fun createQrBitmap(data: String, type: BarcodeFormat): Bitmap {
            // UTF-8 hint lets non-ASCII ids be encoded.
            val hintsMap = Hashtable<EncodeHintType, Any>(2)
            hintsMap[EncodeHintType.CHARACTER_SET] = "UTF-8"

            val qrCodeWriter = QRCodeWriter()
            // Sizes of 0 give one pixel per module, quiet zone included.
            val result: BitMatrix = qrCodeWriter.encode(data, type, 0, 0, hintsMap)
            val width: Int = result.width
            val height: Int = result.height
            // Row-major buffer indexed y * width + x; with width 29, module (3, 2) lands at 2 * 29
            // + 3 = 61.
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Dark modules become opaque black and all others opaque white.
                    pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Stride equals width because rows are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        }
    }
}
