/*
 * Keeps a form answer in step with typed text, in one of four modes fixed at construction. In
 * modes 0, 1 and 2 the watcher sits on one part of a three-part entry; after each edit it joins
 * the three EditTexts as "first/middle/last", hands the string to the FormAdapter's
 * updateCoordinate and to the view model's applyAnswer, and moves focus between parts. Mode 3
 * watches a single field, formats it as a phone number on each change, stores it as the answer and
 * may hide the details layout.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.AppUtils
import app.databinding.VehicleFormBinding

class FormTextWatcher : TextWatcher {

    private var owner: FormAdapter? = null
    private var field: EditText? = null
    private var question: FormQuestion? = null
    /**
     * Typed as Any because it holds the neighbouring EditText in modes 0 to 2 and the
     * ViewHolderRef in mode 3; the casts in the callbacks rely on that pairing.
     */
    private var other: Any? = null
    private var binding: VehicleFormBinding? = null

    var mode: Int = 0 // 0, 1, 2 = middle, first and last part of a three-part entry, 3 = single field
    // Secondary constructor for FormTextWatcher (mode 3)
    constructor(
        field: EditText,
        adapter: FormAdapter,
        question: FormQuestion,
        binding: VehicleFormBinding,
        holder: FormAdapter.ViewHolderRef
    ) {
        this.mode = 3
        this.field = field
        this.owner = adapter
        this.question = question
        this.binding = binding
        this.other = holder
    }
    /**
     * source becomes field and dest becomes other; which part of the entry each one is depends on
     * mode.
     */
    constructor(
        adapter: FormAdapter,
        source: EditText,
        dest: EditText,
        binding: VehicleFormBinding,
        question: FormQuestion,
        mode: Int
    ) {
        this.mode = mode
        this.owner = adapter
        this.field = source
        this.other = dest
        this.binding = binding
        this.question = question
    }

    private fun ignoreChangeB(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0, 1, 2, 3 -> Unit
        }
    }

    private fun ignoreChangeC(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    private fun ignoreChangeD(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // The three-part modes do all their work in afterTextChanged.
            0, 1, 2 -> {
                return
            }
            else -> {
                AppUtils.formatPhoneNumber(field!!, before)
                field!!.let { input ->
                    owner!!.viewModel.applyAnswer(question!!, s.toString())
                    // Visibility is read from the binding passed in, but the holder's
                    // detailsLayout is the one hidden; an invalid number leaves it as it is.
                    if (binding!!.detailsLayout.visibility == View.VISIBLE) {
                        val holder = other as FormAdapter.ViewHolderRef
                        val phoneNumber = s.toString()
                        if (AppUtilities.isValidPhoneNumber(phoneNumber)) {
                            // Hide details layout if the phone number is valid
                            holder.binding.detailsLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun ignoreChangeE(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    private fun ignoreChangeF(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    private fun ignoreChangeG(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    private fun ignoreChangeH(promptsIndex: Int, mainStart: Int, mainEnd: Int, cs: CharSequence?) {}

    private fun ignoreAfterEdit(result: Editable?) {}


    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            // Mode 0 watches the middle part: field is the first part and other the last. With
            // "12" in the first part, "0" typed into the middle and an empty last part, the stored
            // answer is "12/0/".
            0 -> {
                owner!!.checkFutureTime()
                field!!.let { input ->
                    val ie = other as EditText
                    val coordinate = "${input.text}/$editable/${ie.text}"
                    owner!!.updateCoordinate(coordinate, binding!!)

                    owner!!.viewModel.applyAnswer(question!!, coordinate)

                    if (editable != null && editable.isEmpty()) {
                        // Placing the cursor at the end of the first part lets backspacing carry
                        // on there.
                        field!!.setSelection(input.length())
                        field!!.requestFocus() // Request focus to the previous field
                    }
                    // Focus jumps whenever the middle part reaches exactly two characters,
                    // including after deleting down to two.
                    if (editable != null && editable.length == 2) {
                        ie.requestFocus() // Move to the next EditText
                    }
                }
            }

            // Mode 1 watches the first part: field is the middle part and other the last, so
            // reaching two characters moves focus to the middle; emptying the first part moves
            // nothing.
            1 -> {
                owner!!.checkFutureTime()
                field!!.let { input ->
                    val coordinate = "$editable/${input.text}/${(other as EditText).text}"
                    owner!!.updateCoordinate(coordinate, binding!!)

                    owner!!.viewModel.applyAnswer(question!!, coordinate)
                    if (editable != null) {
                        if (editable.length == 2) {
                            field!!.requestFocus() // Move to the next field
                        }
                    }
                }

            }

            // Mode 2 watches the last part: field is the first part and other the middle; emptying
            // it sends focus back to the middle with the cursor after its text.
            2 -> {
                owner!!.checkFutureTime()
                field!!.let { input ->
                    val ie = other as EditText
                    val coordinate = "${input.text}/${ie.text}/$editable"
                    owner!!.updateCoordinate(coordinate, binding!!)

                    owner!!.viewModel.applyAnswer(question!!, coordinate)
                    if (editable != null && editable.isEmpty()) {
                        ie.setSelection(ie.length())
                        ie.requestFocus() // Request focus to the previous field
                    }
                }
            }
        }
    }
}
