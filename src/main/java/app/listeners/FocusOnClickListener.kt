/*
 * Moves input focus to a given EditText when the attached view is clicked.
 */
package app.listeners

import android.view.View
import android.widget.EditText

class FocusOnClickListener(
    private val editText: EditText,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        editText.requestFocus()
    }
}
