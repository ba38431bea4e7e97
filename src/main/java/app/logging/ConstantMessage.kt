/*
 * Produces fixed log texts keyed by an integer id, handed out as zero-argument functions so a text
 * is only produced when invoke runs. The companion creates one shared instance per id from 0 to
 * 28, each named for its case, and invoke maps the id through a single when. Ids without a branch
 * of their own, 28 and any negative or larger value, fall through to the remote zip url text.
 */
package app.logging

import com.braze.support.ValidationUtils
import java.util.Random

import kotlin.jvm.functions.Function0

/**
 * messageId is not checked against the ids the companion uses; any Int is accepted and unknown
 * ones reach the else branch.
 */
class ConstantMessage(val messageId: Int) : Function0<Any?> {

    /**
     * Declared as Any because one branch returns an object rather than text.
     */
    override fun invoke(): Any {
        return when (messageId) {
            0 -> "Download directory null or blank. File not downloaded."
            1 -> "Zip file url null or blank. File not downloaded."
            2 -> "Output filename null or blank. File not downloaded."
            3 -> "Null or blank Uri scheme."
            4 -> "Not sampling on 0 destination width or height"
            5 -> "Destination bounds unset. Loading entire bitmap into memory."
            6 -> "Decoding sampled bitmap"
            7 -> "IOException during closing of bitmap metadata image stream."
            8 -> "IOException during closing of bitmap metadata download stream."
            9 -> "Neither source bitmap nor ImageView may be null. Not resizing ImageView"
            10 -> "Bitmap dimensions cannot be 0. Not resizing ImageView"
            11 -> "ImageView dimensions cannot be 0. Not resizing ImageView"
            // Builds a new java.util.Random on every call, so each NEW_RANDOM.invoke() gives a
            // separate generator instead of a message.
            12 -> Random()
            13 -> "Failed to retrieve color integer from JSON"
            14 -> "Caught Throwable while generating pretty printed json. Returning blank string."
            15 -> "Unable parse JSON into a bundle."
            16 -> "Removing non-string keys from map"
            // Ids 17 and 18 produce identical text.
            17 -> "Cannot request push permission with null Activity."
            18 -> "Cannot request push permission with null Activity."
            19 -> "Notification permission already granted, doing nothing."
            20 -> "Push Prompt can be shown on this device, within a reasonable confidence."
            21 -> "The saved user id hash was null or empty."
            22 -> "The custom event name cannot be null or contain only whitespaces. Invalid custom event."
            23 -> "The productId is empty, not logging in-app purchase to Braze."
            // VALID_CURRENCY_CODES is appended in its string form, and the concatenation is redone
            // on every invoke.
            24 -> "The currencyCode is empty. Expected one of " + ValidationUtils.VALID_CURRENCY_CODES
            25 -> "The price is null."
            26 -> "Campaign ID cannot be null or blank"
            27 -> "Push story page ID cannot be null or blank"
            else -> "Remote zip url is empty. No local URL will be created."
        }
    }

    /**
     * Shared instances created once with the companion; ids 0 to 27 each hit a matching branch
     * directly.
     */
    companion object {
        val BLANK_DOWNLOAD_DIRECTORY = ConstantMessage(0)
        val BLANK_ZIP_URL = ConstantMessage(1)
        val BLANK_OUTPUT_FILENAME = ConstantMessage(2)
        val NULL_URI_SCHEME = ConstantMessage(3)
        val ZERO_SAMPLE_SIZE = ConstantMessage(4)
        val UNSET_BOUNDS = ConstantMessage(5)
        val DECODING_SAMPLED_BITMAP = ConstantMessage(6)
        val IMAGE_STREAM_CLOSE_FAILED = ConstantMessage(7)
        val DOWNLOAD_STREAM_CLOSE_FAILED = ConstantMessage(8)
        val NULL_BITMAP_OR_VIEW = ConstantMessage(9)
        val ZERO_BITMAP_DIMENSIONS = ConstantMessage(10)
        val ZERO_VIEW_DIMENSIONS = ConstantMessage(11)
        val NEW_RANDOM = ConstantMessage(12)
        val COLOR_PARSE_FAILED = ConstantMessage(13)
        val PRETTY_JSON_FAILED = ConstantMessage(14)
        val JSON_BUNDLE_FAILED = ConstantMessage(15)
        val REMOVING_NON_STRING_KEYS = ConstantMessage(16)
        val PUSH_PERMISSION_NULL_ACTIVITY = ConstantMessage(17)
        val PUSH_PERMISSION_NULL_ACTIVITY_RETRY = ConstantMessage(18)
        val NOTIFICATION_ALREADY_GRANTED = ConstantMessage(19)
        val PUSH_PROMPT_CONFIDENT = ConstantMessage(20)
        val USER_ID_HASH_EMPTY = ConstantMessage(21)
        val EVENT_NAME_BLANK = ConstantMessage(22)
        val PRODUCT_ID_EMPTY = ConstantMessage(23)
        val CURRENCY_CODE_EMPTY = ConstantMessage(24)
        val PRICE_NULL = ConstantMessage(25)
        val CAMPAIGN_ID_BLANK = ConstantMessage(26)
        val STORY_PAGE_ID_BLANK = ConstantMessage(27)
        /**
         * Id 28 has no branch and relies on else, so a new branch for 28 placed before else would
         * change this constant's text.
         */
        val REMOTE_ZIP_URL_EMPTY = ConstantMessage(28)
    }
}
