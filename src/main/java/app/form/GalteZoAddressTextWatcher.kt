package app.form

import com.talderix.gooutdoors.models.AddressFormHelper
import android.text.Editable
import android.text.TextWatcher
import com.talderix.gooutdoors.models.Address
import com.talderix.gooutdoors.models.AddressPart
import com.talderix.gooutdoors.models.GalteZo
import kotlin.jvm.internal.Ref

class GalteZoAddressTextWatcher(
    val state: Ref.ObjectRef<String?>,
    val owner: GalteZoAdapter,
    val question: GalteZo,
    val caseId: Int
) : TextWatcher {
    /**
     * beforeTextChanged does nothing for any caseId, so no value is captured before the edit.
     */
    override fun beforeTextChanged(view: CharSequence?, a: Int, b: Int, c: Int) {
        when (caseId) {
            0 -> onAddress1BeforeChange(view, a, b, c)
            1 -> onAddress2BeforeChange(view, a, b, c)
            2 -> onCityBeforeChange(view, a, b, c)
            else -> onZipcodeBeforeChange(view, a, b, c)
        }
    }

    override fun onTextChanged(view: CharSequence?, a: Int, b: Int, c: Int) {
        when (caseId) {
            // state.element must already hold a String, because the cast fails on null; AddressCallback
            // writes each reported address back into it. A null view passes the text "null". A new
            // callback is built on every change.
            0 -> AddressFormHelper.create().addressChangedFunction(
                state.element as String,
                view.toString(),
                AddressPart.ADDRESS1,
                AddressCallback(state, owner, question, 0)
            )

            1 -> AddressFormHelper.create().addressChangedFunction(
                state.element as String,
                view.toString(),
                AddressPart.ADDRESS2,
                AddressCallback(state, owner, question, 1)
            )

            2 -> AddressFormHelper.create().addressChangedFunction(
                state.element as String,
                view.toString(),
                AddressPart.CITY,
                AddressCallback(state, owner, question, 2)
            )

            else -> AddressFormHelper.create().addressChangedFunction(
                state.element as String,
                view.toString(),
                AddressPart.ZIPCODE,
                AddressCallback(state, owner, question, 3)
            )
        }
    }

    /**
     * The Editable is ignored in every case. Answers reach the adapter only through the
     * AddressCallback built in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (caseId) {
            0 -> onAddress1AfterChange(editable)
            1 -> onAddress2AfterChange(editable)
            2 -> onCityAfterChange(editable)
            else -> onZipcodeAfterChange(editable)
        }
    }

    private fun onAddress1BeforeChange(view: CharSequence?, s1: Int, s2: Int, s3: Int) {}
    private fun onAddress2BeforeChange(view: CharSequence?, s1: Int, s2: Int, s3: Int) {}
    private fun onCityBeforeChange(view: CharSequence?, s1: Int, s2: Int, s3: Int) {}
    private fun onZipcodeBeforeChange(view: CharSequence?, s1: Int, s2: Int, s3: Int) {}
    private fun onAddress1AfterChange(view: Editable?) {}
    private fun onAddress2AfterChange(view: Editable?) {}
    private fun onCityAfterChange(view: Editable?) {}
    private fun onZipcodeAfterChange(view: Editable?) {}
}
