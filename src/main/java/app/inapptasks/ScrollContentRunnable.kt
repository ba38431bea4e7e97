package app.inapptasks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.R
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.support.convertDpToPixels
import com.braze.ui.support.setHeightOnViewLayoutParams

/**
 * Runs once the full in-app message is laid out: the scroll view may take at most half of the
 * content parent, less the margins of the text-and-button block and, when the message has buttons,
 * 64dp for them.
 */
class ScrollContentRunnable(
    private val allContentParent: View?,
    private val view: InAppMessageFullView,
    private val inAppMessage: InAppMessageFull,
    private val applicationContext: Context,
    private val scrollView: View
) : Runnable {
    override fun run() {
        val halfParentHeight = allContentParent!!.height / 2
        val content = view.findViewById<View>(R.id.com_braze_inappmessage_full_text_and_button_content_parent)
        val params = content!!.layoutParams as ViewGroup.MarginLayoutParams
        var nonScrollHeight = params.bottomMargin + params.topMargin
        if (inAppMessage.messageButtons.isNotEmpty()) {
            nonScrollHeight += convertDpToPixels(applicationContext, 64.0).toInt()
        }
        setHeightOnViewLayoutParams(scrollView, Math.min(scrollView.height, halfParentHeight - nonScrollHeight))
        scrollView.requestLayout()
        view.messageImageView?.requestLayout()
    }
}
