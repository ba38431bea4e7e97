package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import app.ui2.PopUpAdapter
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.VehicleField
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import java.util.regex.Pattern

class VehicleTextWatcher (val request:Int, val parent: Any?, val target: Any?) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (request) {
            0 -> {
                val ET = parent as EditText
                // Every keystroke must leave the whole text matching this pattern.
                val pattern = Pattern.compile(ET.context.getString(R.string.plate_number_accept_regex));
                val entryView =  target as VehicleRegistrationQuestionView
                // Empty text is neither trimmed nor stored, so clearing the field leaves the last
                // plate value in place.
                if(s != null && !pattern.matcher(s).matches()) {
                    if(s.isNotEmpty()) {
                        // Drop the newly typed characters, which broke the pattern
                        // A keyboard's composing word comes back whole, so only what goes past the
                        // replaced text counts as new; else the last character is dropped.
                        val (cut, end) = if (count > before) start + before to start + count else maxOf(0, s.length - 1) to s.length
                        val oldStr =
                            s.toString().removeRange(cut, end);
                        // setText runs this field's text watchers again, so the shortened text is
                        // checked once more.
                        entryView.binding.secondEditText.setText(oldStr);
                        // setText moves the cursor to the start, so it is put back where the cut was made.
                        entryView.binding.secondEditText.setSelection(minOf(cut, oldStr.length));
                        Toast.makeText(
                            ET.context,
                            "Illegal License Plate Character Entered",
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } else if(s != null && s.isNotEmpty()){
                    entryView.selectedVehicle.setValue(entryView.selectedVehicle.value?.clone()?.apply { setProperty(s.toString(), VehicleField.PlateNum) })
                }

            }
            else -> {
                // For other requests, parent holds the field name, and a null name skips the update. The
                // text is kept as a pending edit of the pop-up.
                val key = parent as String?
                if(key != null) {
                    (target as PopUpAdapter).viewModel.attributeMap.put(key, s.toString())
                }
            }
        }
    }
}
