/*
 * Writes the edit field's text as the loaded customer's first name and blanks the last name inside
 * the helper's modifyObject block, and does nothing when no customer is loaded.
 */
package app.license

import android.widget.EditText

class UpdateCustomerNameAction(private val fragment : CustomerViewBottomSheetDialogFragment, private val editText : EditText) {
    suspend operator fun invoke() {
        fragment.viewModel.customer?.let {
            fragment.helper.modifyObject(it){
                it.firstName = "${editText.text}"
                it.lastName = ""
            }
        }
    }
}
