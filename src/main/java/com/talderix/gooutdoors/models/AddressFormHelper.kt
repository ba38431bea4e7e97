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
        // A null, empty or unparseable previous value starts from an empty Address, and only the
        // one part is set.
        val address:Address = fromJson(previous)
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
     * Never throws: parse failures go to Crashlytics and yield an empty Address.
     */
    fun fromJson(str: String?): Address {
        try {
            if (str.isNullOrEmpty()) return Address()
            return Gson().fromJson(str, Address::class.java)
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return Address()
    }

    // Parses a "|"-separated address; with four parts the second address line is absent.
    fun fromString(raw:String): Address {
        val parts = raw.split("|");
        var address:Address = Address();
        // A non-numeric zip part becomes null; any part count other than four or five returns an
        // empty Address.
        when (parts.size) {
            4 -> address = Address(
                parts[0],
                null,
                parts[3].toIntOrNull(),
                parts[1],
                parts[2]
            );
            5 -> address = Address(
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
