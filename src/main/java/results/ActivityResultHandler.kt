package results

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.webpage.WebPageFragment

/**
 * Receives an activity result for its owner. Kind 29 is the web page's file chooser: the picked
 * files go to the page's pending callback, or null when the chooser was cancelled.
 */
class ActivityResultHandler(val kind: Int, val owner: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            29 -> {
                val fragment = owner as WebPageFragment
                fragment.filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                )
                // A callback may receive only one value.
                fragment.filePathCallback = null
            }
        }
    }
}
