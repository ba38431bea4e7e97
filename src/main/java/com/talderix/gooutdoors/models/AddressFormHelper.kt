package com.talderix.gooutdoors.models

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

/**
 * The constructor is private, so instances come only from create().
 */
class AddressFormHelper private constructor() {
    fun addressChangedFunction(
        previous: String?,
        newAnswer: String,
        type: AddressPart,
        doOnSuccess: (str: String) -> Unit
    ) {
        // A null, empty or unparseable previous value starts from an empty Address2, and only the
        // one part is set.
        val address:Address2 = fromJson(previous)
        when (type) {
            AddressPart.ADDRESS1 -> address.address1 = newAnswer
            AddressPart.ADDRESS2 -> address.address2 = newAnswer
            AddressPart.CITY -> address.city = newAnswer
            AddressPart.STATE -> address.state = newAnswer
            // An empty answer clears the zip code; any other non-numeric text makes toInt throw
            // NumberFormatException.
            AddressPart.ZIPCODE -> address.zipCode = if (newAnswer != "") newAnswer.toInt() else null
        }
        doOnSuccess(address.toJsonString())
    }

    /**
     * Never throws: parse failures go to Crashlytics and yield an empty Address2.
     */
    fun fromJson(str: String?): Address2 {
        try {
            if (str.isNullOrEmpty()) return Address2()
            return Gson().fromJson(str, Address2::class.java)
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return Address2()
    }

    // Parses a "|"-separated address; with four parts the second address line is absent.
    fun fromString(raw:String): Address2 {
        val parts = raw.split("|");
        var address:Address2 = Address2();
        // A non-numeric zip part becomes null; any part count other than four or five returns an
        // empty Address2.
        when (parts.size) {
            4 -> address = Address2(
                parts[0],
                null,
                parts[3].toIntOrNull(),
                parts[1],
                parts[2]
            );
            5 -> address = Address2(
                parts[0],
                parts[1],
                parts[4].toIntOrNull(),
                parts[2],
                parts[3]
            );
        }
        return address;
    }

    companion object {
        fun create() = AddressFormHelper()

    }
}
