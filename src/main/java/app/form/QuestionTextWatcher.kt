/*
 * Stores a form question's answer as its field changes, in one of two modes chosen by the
 * constructor. Text mode clears the answer on empty input and stores plain text as it is. For
 * LengthIncrements questions, text mode keeps only whole numbers and appends the fractional part
 * of the previous answer. Phone mode stores the text and hides the details layout once helper
 * accepts it as a valid phone number.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormQuestion
import app.databinding.VehicleFormBinding
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

class QuestionTextWatcher : TextWatcher {
    private val stringOrNumber:Int = 0
    private val phoneNumber:Int = 1
    private val question:FormQuestion
    private val adapter:FormAdapter
    private val binding:VehicleFormBinding
    private val viewHolder:FormViewHolder?
    private val reference:Ref.ObjectRef<String?>?
    private val kind:Int
    constructor(question: FormQuestion, adapter: FormAdapter,
                reference: Ref.ObjectRef<String?>, binding: VehicleFormBinding) {
        this.kind = stringOrNumber
        this.question = question
        this.adapter = adapter
        this.reference = reference
        this.binding = binding
        this.viewHolder = null
    }
    constructor(adapter:FormAdapter, question: FormQuestion, binding: VehicleFormBinding,
                viewHolder: FormViewHolder) {
        this.kind = phoneNumber
        this.adapter = adapter
        this.question = question
        this.binding = binding
        this.reference = null
        this.viewHolder = viewHolder
    }
    override fun afterTextChanged(p0: Editable?) {
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when(kind) {
            stringOrNumber->{
                // Empty text clears the answer.
                if(p0==null || p0.isEmpty()) {
                    adapter.viewModel.applyAnswer(question, null)
                    return;
                }
                if(question.qType!=FieldType.LengthIncrements) {
                    adapter.viewModel.applyAnswer(question, p0.toString())
                } else {
                    val reference = reference!!
                    reference.element = question.answer
                    val str = p0.toString()
                    // Any non-digit, including a minus sign or a decimal point, is stripped: for
                    // "1a4" owned becomes "14".
                    val pattern = Pattern.compile("\\D")
                    val m = pattern.matcher(str)
                    val owned = m.replaceAll("")
                    if(owned != p0.toString()) {
                        // strip anything that is not a digit from the field
                        val input = binding.noteInput
                        // No answer is stored on this pass; setText notifies the field's text
                        // watchers again with the cleaned text, and the cursor is moved to its
                        // end.
                        input.setText(owned)
                        input.setSelection(input.text.length)
                        Toast.makeText(binding.root.context, "Only whole number values allowed in this field", Toast.LENGTH_SHORT).show()
                    } else {
                        // keep the decimal part of the stored answer
                        var appliedNumber:String
                        // Example: a stored "12.5" with typed "14" gives "14.5"; a stored "3" or
                        // "1.2.3" gives "14.0".
                        if(reference.element !=null && reference.element!!.contains('.')) {
                            val parts = reference.element!!.split('.')
                            appliedNumber = if(parts.size==2) {
                                "$p0.${parts[1]}"
                            } else {
                                "$p0.0"
                            }
                        } else {
                            appliedNumber = "$p0.0"
                        }
                        adapter.viewModel.applyAnswer(question, appliedNumber)
                    }
                }
            }
            else->{
                adapter.viewModel.applyAnswer(question, p0.toString())
                // The details layout is only ever hidden here, never shown, and the check runs
                // only while it is visible.
                if(binding.detailsLayout.visibility == View.VISIBLE) {
                    val holder = viewHolder!!
                    val helper = holder.helper
                    if(helper.isValidPhoneNumber(p0.toString())) {
                        holder.binding.detailsLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
