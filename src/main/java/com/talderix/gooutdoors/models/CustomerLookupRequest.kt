package com.talderix.gooutdoors.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The details a customer is looked up by: date of birth, last name and a third identifier of the
 * given document type, or a licence number or customer id, or e-mail and password. fullList asks
 * for every matching customer.
 */
@Parcelize
data class CustomerLookupRequest(
    var dateOfBirth: String? = null,
    var lastName: String? = null,
    var licenseNumber: String? = null,
    var cid: String? = null,
    var lastFourSSN: String? = null,
    var identifierType: String? = null,
    var driversLicenseState: String? = null,
    var password: String? = null,
    var email: String? = null,
    var encryptedSSN: String? = null,
    var fullList: Boolean = false,
) : Parcelable {

    var dob: String?
        get() = dateOfBirth
        set(value) { dateOfBirth = value }

    /** The type of the third identifier ("S" for the SSN). */
    var documentTypeId: String?
        get() = identifierType
        set(value) { identifierType = value }
}
