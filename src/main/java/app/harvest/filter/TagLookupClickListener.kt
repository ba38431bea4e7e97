/*
 * Handles the two buttons of HarvestTagLookupFragment by kind. Kind 0 finds the typed tag among
 * the selected customer's harvest tags and rejects unusable tags with an error dialog. It then
 * opens the form whose species matches the tag. Any other kind opens the customer's history in
 * JalroRenFragment.
 */
package app.harvest.filter

import android.os.Bundle
import android.util.Log
import android.view.View
import app.forms.newFormFragment
import app.jalroren.JalroRenFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager

internal class TagLookupClickListener(
    private val kind: Int,
    private val fragment: HarvestTagLookupFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = fragment
        when (kind) {
            0 -> {
                val customerTags = owner.dataManager.getCustomerHarvestTags().firstOrNull { it.customerId == owner.customerId }
                val value = owner.tagEditText.text.toString()
                // The match on tagNumber is an exact string match. For example, customerId 7 and
                // typed "A123" need a group with customerId 7 that holds a tag numbered "A123".
                val tag = customerTags?.harvestTags?.firstOrNull { value == it.tagNumber }
                val tagsText = customerTags?.harvestTags.toString()
                // Logging is gated on shouldLogData from a DataManager built on the application
                // instance, and only when that instance is initialized.
                if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                    Log.d("HarvestTags", tagsText)
                }
                // A missing, notched, expired or invalidated tag stops here, so tag is non-null
                // below.
                if (tag == null || tag.notched || tag.isExpired || tag.isInvalidated) {
                    (owner.activity as MainActivity).showErrorDialog("Invalid Tag", "Sorry the Tag entered is not currently available.", false)
                    return
                }

                val forms = owner.dataManager.gameCheckForms
                val form = forms.find { it.formInformation?.formType?.speciesID == tag.speciesId }
                // These branches only log why no form was found, at most one reason, checked in
                // this order, and the user gets no dialog.
                if (forms.isEmpty()) {
                    if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                        Log.e("HarvestTagLookupPage", "No Forms are Synced")
                    }
                } else if (tag.speciesId == null) {
                    val message = "No Species ID associated with entered harvest tag ${tag.tagNumber}"
                    if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                        Log.e("HarvestTageLookupPage", message)
                    }
                } else if (form == null) {
                    val message = "Form ID ${tag.formId} not synced"
                    if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                        Log.e("HarvestTagLookupPage", message)
                    }
                }

                // Navigation depends only on a species match, and the tag is passed along to the
                // new form.
                if (form != null) {
                    (owner.activity as MainActivity).showFragment(
                        newFormFragment(form, harvestTag = tag),
                    )
                }
            }

            else -> (owner.activity as MainActivity).showFragment(
                JalroRenFragment().apply {
                    // isHogHistory is fixed to false for this history view.
                    arguments = Bundle().apply {
                        putInt("cid", owner.customerId)
                        putBoolean("isHogHistory", false)
                    }
                },
            )
        }
    }
}
