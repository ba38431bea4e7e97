package com.talderix.gooutdoors.models

import formatting.toZipCode

class FormattedAddress(
    private val street: String = "",
    private val city: String = "",
    private val state: String = "",
    private val zip5: String = "",
    private val street2: String = ""
) {
    fun toFormattedString(): String {
        // For example, "1 Main St", "Springfield", "IL", "62701" with an empty street2 gives "1
        // Main St\nSpringfield IL, 62701".
        return "${street}\n${if (street2.isEmpty()) "" else "$street2\n"}${city} ${state}, ${zip5}"
    }
    fun toAddress(statesCodeTable: List<CodeTableValue>): Address {
        // The state description is mapped to its code table id when one matches
        return Address(
            street,
            street2,
            zip5.toZipCode(),
            city,
            statesCodeTable.firstOrNull {
                // When no description matches, the raw state text is kept.
                it.desc == state
            }?.valueId ?: state
        )
    }
    companion object {
        /** The inverse of toAddress: a state id is shown as its description when one matches. */
        fun fromAddress(address: Address, statesCodeTable: List<CodeTableValue?>): FormattedAddress =
            FormattedAddress(
                address.address1,
                address.city,
                statesCodeTable.firstOrNull { it?.valueId == address.state }?.desc ?: address.state,
                address.zipCode?.toString() ?: "",
                address.address2 ?: ""
            )
    }
}
