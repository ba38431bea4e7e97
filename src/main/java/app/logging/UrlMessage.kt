/*
 * Builds log texts that embed one caller-given string, with the template chosen by mode and the
 * text only assembled when invoke runs. Modes 0 to 28 each have their own template; any other
 * value, negative ones included, gives the missing activity info text. The embedded value is
 * inserted exactly as given, with no trimming or escaping.
 */
package app.logging

import com.braze.support.ValidationUtils
import kotlin.jvm.functions.Function0

/**
 * The url field is placed verbatim in every template, even where it holds something other than a
 * URL, such as a log level in mode 3, a date in mode 4 or a key in modes 5, 6 and 20.
 */
class UrlMessage(val url: String, val mode: Int) : Function0<String> {

    override fun invoke(): String {
        return when (mode) {
            0 -> "SDK is offline. File not downloaded for url: " + url
            1 -> "Exception during download of file from url : " + url
            2 -> "SDK is in offline mode, not downloading remote bitmap with uri: " + url
            3 -> "BrazeLogger log level set to " + url + " via device system property. Note that subsequent calls to BrazeLogger.setLogLevel() will have no effect."
            4 -> "Exception parsing date " + url + ". Returning null"
            5 -> "Caught exception merging JSON for old key " + url
            6 -> "Caught exception merging JSON for new key " + url
            7 -> "Failure checking permission " + url
            8 -> "The custom event is a blocklisted custom event: " + url + ". Invalid custom event."
            9 -> "The productId is a blocklisted productId: " + url
            // Appends VALID_CURRENCY_CODES in its string form after the rejected code.
            10 -> "The currencyCode " + url + " is invalid. Expected one of " + ValidationUtils.VALID_CURRENCY_CODES
            // Adds a trailing period as a Char; string plus Char appends that character.
            11 -> "Html content zip unpacked to to " + url + '.'
            12 -> "Could not download zip file to local storage. " + url
            13 -> "Unexpected exception while processing url " + url + ". Passing url back to WebView."
            14 -> "Adding custom back stack activity while opening uri from push: " + url
            15 -> "Not adding unregistered activity to the back stack while opening uri from push: " + url
            16 -> "Launching custom WebView Activity with class name: " + url
            17 -> "Braze Actions version " + url + " is unsupported. Version must be v1"
            // Puts the value on its own line inside single quotes, so its exact boundaries show in
            // the log.
            18 -> "Failed to decode action into json. Action:\n'" + url + "'"
            19 -> "Failed to parse properties JSON String: " + url
            20 -> "Failed to set custom attribute array for key " + url
            21 -> "Failed to parse email subscription type in Braze HTML in-app message javascript interface with subscription " + url
            22 -> "Failed to parse gender in Braze HTML in-app message javascript interface with gender: " + url
            23 -> "Failed to parse push subscription type in Braze HTML in-app message javascript interface with subscription: " + url
            24 -> "Passing in-app message local image url to image loader: " + url
            25 -> "Removing local image url from IAM since it could not be loaded. URL: " + url
            26 -> "In-app message has remote image url. Downloading image at url: " + url
            27 -> "Local assets for html in-app message are already populated. Not downloading assets. Location = " + url
            28 -> "Local url for html in-app message assets is " + url
            else -> "Could not find activity info for class with name: " + url
        }
    }
}
