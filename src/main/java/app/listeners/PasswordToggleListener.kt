/*
 * Acts on a CustomerLookupView according to type: 0 opens its date picker, 1 shows the second
 * input's text in plain form, and any other type masks that text again.
 */
package app.listeners

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.talderix.gooutdoors.views.CustomerLookupView

class PasswordToggleListener(
    private val view: CustomerLookupView,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> CustomerLookupView.showDatePickerDialog(view)
            1 -> {
                view.binding.secondInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Showing one icon and hiding the other keeps exactly one of the two on screen for
                // each state.
                view.binding.leftIcon.visibility = View.GONE
                view.binding.rightIcon.visibility = View.VISIBLE
            }
            else -> {
                view.binding.secondInput.transformationMethod = PasswordTransformationMethod.getInstance()
                view.binding.rightIcon.visibility = View.GONE
                view.binding.leftIcon.visibility = View.VISIBLE
            }
        }
    }
}
