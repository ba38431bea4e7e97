/*
 * Shows a DownloadFragment in a full-screen dialog. The fragment gets path and an is_url flag as
 * arguments when the view is first created.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.talderix.gooutdoors.R

/** Shows the PDF at [path] full screen, in a DownloadFragment of its own. */
class PdfFullScreenDialogFragment : DialogFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the dialog is shown.
     */
    var path: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.pdf_fullscreen_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore, the child fragment manager brings back the viewer itself, so replacing
        // it again would reload it.
        if (savedInstanceState == null) {
            val fragment = DownloadFragment()
            fragment.arguments = Bundle().apply {
                putString("path", path)
                // False for a local file path.
                putBoolean("is_url", URLUtil.isNetworkUrl(path))
            }
            childFragmentManager.beginTransaction().replace(view.id, fragment).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized here, once the dialog's window exists, so it fills the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
