/*
 * Saves each change to a destination address, city or zip code field into the view model's
 * additional answers. Each value is keyed by the row position and a fixed field name chosen by
 * kind (0, 1 or anything else).
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DestinationTextWatcher : TextWatcher {
    private val kind:Int
    private val position:Int
    private val editText:EditText?
    private val owner:FormAdapter
    constructor(editText:EditText, owner: FormAdapter, position: Int, kind:Int) {
        this.editText = editText
        this.owner = owner
        this.position = position
        this.kind = kind
    }
    override fun afterTextChanged(p0: Editable?) {
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Stores the EditText's full text rather than p0, so the saved value matches what the
        // field shows.
        when(kind) {
            // An empty field is stored as empty, so clearing it replaces the previous value.
            0->{owner.viewModel.putAdditionalAnswer(position, "DestinationAddress2", editText!!.text.toString())}
            1->{owner.viewModel.putAdditionalAnswer(position, "DestinationCity", editText!!.text.toString())}
            else->{owner.viewModel.putAdditionalAnswer(position, "DestinationZipCode1", editText!!.text.toString())}
        }
    }
}
