/*
 * Builds Braze UriAction objects from URL strings, logging and returning null for blank or failing
 * input, and runs a built action against a context.
 */
package app.webview2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.braze.ui.actions.UriAction
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.BrazeLogger.Priority as LogCategory
import com.braze.enums.Channel

object UriActionFactory {

    fun createUriAction(
        url: String,
        extras: Bundle?,
        openInWebView: Boolean,
        channel: Channel,
    ): UriAction? {
        val action: UriAction? = try {
            // The url is a non-null String here, so only blank values such as "" or "  " take this
            // path.
            if (url.isNullOrBlank()) {
                brazelog(LogCategory.E, message = LogMessageSupplier.nullUrlMessage)
                null
            } else {
                UriAction(Uri.parse(url), extras, openInWebView, channel)
            }
        } catch (e: Exception) {
            brazelog(LogCategory.E, e, LogMessageSupplier.failedUrlMessage)

            null
        }
        return action
    }

    fun dispatch(
        context: Context,
        action: UriAction,
    ) {
        action.execute(context)
    }
}
