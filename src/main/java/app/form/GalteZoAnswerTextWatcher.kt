package app.form

import android.text.Editable
import android.text.TextWatcher
import com.talderix.gooutdoors.models.GalteZo

/**
 * Stores the text of a composite question's field as its answer, under the question number. kind
 * names the field: 0 long text, 1 short text, 2 number.
 */
class GalteZoAnswerTextWatcher(
    private val owner: GalteZoAdapter,
    private val question: GalteZo,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        owner.galteZo.answers[question.questionNumber] = text.toString()
    }

    override fun afterTextChanged(text: Editable?) {
    }
}
