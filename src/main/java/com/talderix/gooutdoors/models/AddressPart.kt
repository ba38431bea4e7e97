package com.talderix.gooutdoors.models

/**
 * The parts of a postal address.
 */
enum class AddressPart {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    ZIPCODE,
}
