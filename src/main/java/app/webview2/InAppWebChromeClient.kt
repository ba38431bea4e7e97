/*
 * Handles web view console output and video posters in one of three ways, chosen by mode. Mode 1
 * sends console lines to the shared logger at a level derived from the message level. Modes 0 and
 * 2 write to the Braze log, with mode 2 adding line, source and level. For posters, modes 0 and 2
 * supply a 1x1 bitmap, and any other mode keeps the platform default.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.core.LoggerHolder
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

/** [mode] 0 and 2 serve in-app message web views, 1 the tag management web view. */
internal class InAppWebChromeClient(val mode: Int) : WebChromeClient() {

    /**
     * Every branch returns true, which tells the web view the message was handled.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        when (mode) {
            0 -> {
                // Mode 0 requires a message; a null one throws NullPointerException.
                val cm = consoleMessage!!
                brazelog(message = { "Console message: ${cm.message()}" })
                return true
            }
            1 -> {
                // A null message in this mode is skipped silently, but true is still returned.
                consoleMessage?.let {
                    val messageAndLocation = "Src: ${consoleMessage.sourceId()}; " +
                            "Line: ${consoleMessage.lineNumber()}; ${consoleMessage.message()}"
                    val level = consoleMessage.messageLevel()
                    if (level != null) {
                        when (level) {
                            // Both DEBUG and ERROR are written at debug level.
                            ConsoleMessage.MessageLevel.DEBUG, ConsoleMessage.MessageLevel.ERROR -> {
                                LoggerHolder.shared.debug("Tealium-TagManagementDispatcher-1.0.5", messageAndLocation)
                            }
                            ConsoleMessage.MessageLevel.TIP, ConsoleMessage.MessageLevel.LOG -> {
                                LoggerHolder.shared.info("Tealium-TagManagementDispatcher-1.0.5", messageAndLocation)
                            }
                            ConsoleMessage.MessageLevel.WARNING -> {
                                LoggerHolder.shared.warn("Tealium-TagManagementDispatcher-1.0.5", messageAndLocation)
                            }
                            else -> {
                                // Any level not listed above is logged as a warning.
                                LoggerHolder.shared.warn("Tealium-TagManagementDispatcher-1.0.5", messageAndLocation)
                            }
                        }
                    } else {
                        // A message with no level is also logged as a warning.
                        LoggerHolder.shared.warn("Tealium-TagManagementDispatcher-1.0.5", messageAndLocation)
                    }
                }
                return true
            }
            else -> {
                // Every mode other than 0 and 1 uses this detailed format, and it also requires a
                // non-null message.
                val cm = consoleMessage!!
                BrazeLogger.brazelog(
                    BrazeLogger.getBrazeLogTag(InAppWebChromeClient::class.java),
                    message = { "Braze HTML In-app Message log. Line: " + cm.lineNumber() + ". SourceId: " +
                            cm.sourceId() + ". Log Level: " + cm.messageLevel() + ". Message: " +
                            cm.message() },
                )
                return true
            }
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return when (mode) {
            0, 2 -> Bitmap.createBitmap(
                /* width = */ 1,
                /* height = */ 1,
                /* config = */ Bitmap.Config.ARGB_8888,
            )
            else -> super.getDefaultVideoPoster()
        }
    }
}
