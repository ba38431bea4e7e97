package textspans

import android.text.Spannable
import com.talderix.gooutdoors.utilities.MaskRevealHandler

/**
 * Removes every reveal span, so each masked character is hidden again.
 */
fun removeSpans(text: Spannable) {
    for (span in text.getSpans(0, text.length, MaskRevealHandler::class.java)) {
        text.removeSpan(span)
    }
}
