/*
 * Routes edits of one form field to a target chosen by kind. Plain answers go straight to the view
 * model. Address parts go through AddressFormHelper.addressChangedFunction, which gets the
 * question's current answer, the new text and the part, and reports back through an
 * AddressSelectedCallback. Tag number and business pin fields go to the adapter's
 * updateHarvestPin. The state code is sent only once an edit is complete, in afterTextChanged,
 * while every other kind reacts in onTextChanged.
 */
package app.form

import com.talderix.gooutdoors.models.AddressFormHelper
import android.text.Editable
import android.text.TextWatcher
import com.talderix.gooutdoors.models.AddressPart
import com.talderix.gooutdoors.models.Address
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.TagIdentifierType

class AddressTextWatcher : TextWatcher {
    /**
     * Kind codes compared against the constructor's kind; any value above 6 falls to the business
     * pin branch.
     */
    private val plainAnswer:Int = 0
    private val address1:Int = 1
    private val address2:Int = 2
    private val city:Int = 3
    private val zipcode:Int = 4
    private val stateCode:Int = 5
    private val harvestPin:Int = 6

    private val question:FormQuestion
    private val adapter:FormAdapter
    private val kind:Int
    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    constructor(adapter: FormAdapter, question:FormQuestion, kind:Int) {
        this.kind = kind
        this.adapter = adapter
        this.question = question
    }
    constructor(question:FormQuestion, adapter: FormAdapter, kind:Int) {
        this.kind = kind
        this.question = question
        this.adapter = adapter
    }
    override fun afterTextChanged(p0: Editable?) {
        when(kind) {
            stateCode->adapter.viewModel.applyAnswer(question, p0.toString())
            else->{return}
        }
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when(kind) {
            // An emptied field is stored as a null answer rather than an empty string.
            plainAnswer -> { adapter.viewModel.applyAnswer(question, if(p0?.length!!>0) p0.toString() else null)}
            address1-> {
                AddressFormHelper.create().addressChangedFunction(question.answer, p0.toString(),
                    AddressPart.ADDRESS1, AddressSelectedCallback(question, adapter, 0))
            }
            address2-> {
                AddressFormHelper.create().addressChangedFunction(question.answer, p0.toString(),
                    AddressPart.ADDRESS2, AddressSelectedCallback(question, adapter, 1))
            }
            city-> {
                AddressFormHelper.create().addressChangedFunction(question.answer, p0.toString(),
                    AddressPart.CITY, AddressSelectedCallback(question, adapter, 2))
            }
            zipcode-> {
                AddressFormHelper.create().addressChangedFunction(question.answer, p0.toString(),
                    AddressPart.ZIPCODE, AddressSelectedCallback(question, adapter, 3))
            }
            // Nothing happens here for the state code, because afterTextChanged already sends it.
            stateCode-> {}
            harvestPin->adapter.updateHarvestPin(p0, question, TagIdentifierType.TagNumber)
            else->adapter.updateHarvestPin(p0, question, TagIdentifierType.BusinessPin)
        }
    }
}
