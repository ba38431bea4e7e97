/*
 * Checks a field's text when the field loses focus. If the check fails, it shows the details area
 * with an error message in the row's count label. type picks the check: 0 validates an email
 * address, and any other value validates a phone number, both through the row's helper.
 */
package app.form

import android.view.View
import android.widget.EditText

class ValidationFocusListener(
    val countText: EditText,
    val viewHolder: FormViewHolder,
    val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Validation runs only on focus loss, and only when the text is not blank.
                if (!hasFocus) {
                    if (!countText.text.isBlank()) {
                        if (!viewHolder.helper.isValidEmail(countText.text.toString())) {
                            viewHolder.binding.detailsLayout.visibility = View.VISIBLE
                            viewHolder.binding.countLabel.setText("Please Enter Valid Email Address!")
                        }
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    if (!countText.text.isBlank()) {
                        if (!viewHolder.helper.isValidPhoneNumber(countText.text.toString())) {
                            viewHolder.binding.detailsLayout.visibility = View.VISIBLE
                            viewHolder.binding.countLabel
                                .setText("Please Enter Valid Phone Number!")
                        }
                    }
                }
            }
        }
    }

}
