/*
 * A Runnable whose type code decides how its three untyped slots are cast and used. Code 0 records
 * an answer through the adapter's view model, code 7 sets up an EditText for an input kind, and
 * any other code does nothing.
 */
package app.form

import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.talderix.gooutdoors.models.FormQuestion

class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val adapter = first as FormAdapter
                val answerResponse = second as String
                val question = third as FormQuestion
                adapter.viewModel.applyAnswer(question, answerResponse)
            }
            7 -> {
                val editText = first as EditText
                val description = second as String
                val inputKind = third as String

                editText.setHint(("Enter ").plus(description))
                // The text is cleared and every setting below is assigned for each kind, so a
                // field reused for another kind keeps nothing from before.
                editText.getText().clear()

                editText.setInputType(when {
                    inputKind.equals("C") || inputKind.equals("S") -> 2
                    else -> InputType.TYPE_CLASS_TEXT
                })

                // Only kind "S" gets a four-character limit and masked text. The kind comparisons
                // are case-sensitive.
                editText.filters = if (inputKind.equals("S")) {arrayOf<InputFilter>(InputFilter.LengthFilter(4))} else {arrayOf()}
                editText.setTransformationMethod(
                    if(inputKind.equals("S")) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                )
            }
        }

    }


}
