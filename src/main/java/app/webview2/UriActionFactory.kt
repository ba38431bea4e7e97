package app.webview2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.actions.UriAction
import app.logging.AppLogger
import app.logging.LogCategory
import com.appboy.enums.Channel

object UriActionFactory {

    fun createUriAction(
        url: String,
        extras: Bundle?,
        openInWebView: Boolean,
        channel: Channel,
    ): UriAction? {
        // Any exception from parsing or building the action is logged and turned into null, so
        // callers never see a throw.
        val action: UriAction? = try {
            // Empty and whitespace-only URLs count as missing.
            if (url.isNullOrBlank()) {
                AppLogger.log(this, LogCategory.E, message = LogMessageSupplier.nullUrlMessage)
                null
            } else {
                UriAction(Uri.parse(url), extras, openInWebView, channel)
            }
        } catch (e: Exception) {
            AppLogger.log(this, LogCategory.E, e, LogMessageSupplier.failedUrlMessage)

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
