package callbacks

import android.view.View

/** A view's click listener that hands the click to its binding under sourceId. */
class ClickListener(private val callback: ClickCallback, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.onCallbackClick(sourceId)
    }
}
