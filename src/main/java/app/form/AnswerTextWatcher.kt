/*
 * Serves as a single TextWatcher for several field types, picked by kind. Latitude and longitude
 * edits go to FormAdapter.updateCoordinate after the text settles. Plain answers go to the form
 * view model as they change. Any other kind writes into a GalteZoAdapter's answers at the GalteZo
 * questionNumber. Because question and adapter are held untyped, each branch casts them, so the
 * pair supplied must suit the kind.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.CoordinateAxis
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.utilities.Analytics

class AnswerTextWatcher : TextWatcher {
    //unifies multiple TextWatchers
    private val latitudeField:Int = 0
    private val longitudeField:Int = 1
    private val answerField:Int = 2
    private val editText:EditText?

    private val question:Any?
    private val adapter:RecyclerView.Adapter<*>?
    private val kind:Int
    /**
     * The casts below expect the types to match kind. Kinds 0 to 2 need a FormAdapter and
     * FormQuestion; other kinds need a GalteZoAdapter and GalteZo.
     */
    constructor(adapter: FormAdapter, editText:EditText, question: FormQuestion, kind:Int) {
        this.kind = kind
        this.adapter = adapter
        this.editText = editText
        this.question = question
    }
    /**
     * Takes an untyped adapter and question for the GalteZo case; the casts in the callbacks
     * decide which types actually work.
     */
    constructor(editText:EditText, adapter: RecyclerView.Adapter<*>?, question: Any?, kind:Int) {
        this.kind = kind
        this.editText = editText
        this.adapter = adapter
        this.question = question
    }
    override fun afterTextChanged(p0: Editable?) {
        when(kind) {
            latitudeField-> FormAdapter.updateCoordinate(
                this.adapter as FormAdapter, this.editText!!, this.question as FormQuestion,
                p0.toString(), CoordinateAxis.LATITUDE)
            longitudeField-> FormAdapter.updateCoordinate(
                this.adapter as FormAdapter, this.editText!!, question as FormQuestion,
                p0.toString(), CoordinateAxis.LONGITUDE)
            else->{return}
        }
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when(kind) {
            latitudeField-> {}
            longitudeField-> {}
            // Emptiness is judged from the EditText's own text, while the stored value is p0.
            answerField -> {
                // An empty field clears the stored answer.
                if(!(editText!!.text.toString() == "")) {
                    (adapter as FormAdapter).viewModel.applyAnswer(question as FormQuestion, p0.toString())
                } else {
                    (adapter as FormAdapter).viewModel.applyAnswer(question as FormQuestion, null)
                }
            }
            else-> {
                // p2 is the number of characters just replaced; Analytics.formatPhoneNumber
                // receives it with the field before the raw text is stored under the question's
                // number.
                Analytics.formatPhoneNumber(editText!!, p2)
                (adapter as GalteZoAdapter).galteZo.answers[(question as GalteZo).questionNumber] = p0.toString()
            }
        }
    }
}
