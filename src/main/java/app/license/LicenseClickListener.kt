/*
 * Handles clicks for a lookup fragment, with kind picking the action: kind 0 submits the search
 * field, kind 1 shows its text plainly and shows the search icon instead of the clear icon, and
 * any other kind masks the text and swaps the icons back.
 */
package app.license

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.utilities.MaskingTransformation

class LicenseClickListener(private val owner: LicenseLookupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {

                // Submits only for exactly 11 characters, dashes included; any other length does
                // nothing.
                if((owner.binding.searchField.length())==11) {

                    // Dashes are removed before encryption, so an 11-character entry with one dash
                    // is sent as 10 characters.
                    val update_cid: String? = owner.encryptionService.encryptCid(owner.binding.searchField.text.toString().replace("-", ""))
                    // Date of birth and last name, possibly null, come from the owner's earlier
                    // request; the license number is sent empty.
                    val im = CustomerLookupRequest(
                        owner.request?.dob,
                        owner.request?.lastName,
                        licenseNumber = "",
                        cid = update_cid
                    )
                    // Disabled first so a repeated click cannot resend the lookup.
                    owner.binding.submitButton.isEnabled = false
                    owner.viewModel.lookupCustomer(
                        owner.dataSyncService,
                        im
                    )

                }
            }

            1-> {
                owner.binding.searchField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                owner.binding.clearIcon.visibility = View.GONE
                owner.binding.searchIcon.visibility = View.VISIBLE
            } else-> {
            // shared masking transformation; its filter selects every character except '-'
            val filter: (Char) -> Boolean = { it != '-' }
            // One instance is shared through MaskingTransformation.sharedInstance; its filter is
            // reassigned on every use.
            var transformation = MaskingTransformation.sharedInstance
            if (transformation != null) {
                transformation.isHidden = filter
            } else {
                transformation = MaskingTransformation()
                transformation.isHidden = filter
                MaskingTransformation.sharedInstance = transformation
            }
            owner.binding.run {
                searchField.transformationMethod = transformation
                searchIcon.visibility = View.GONE
                clearIcon.visibility = View.VISIBLE
            }
            }

        }
    }

}
