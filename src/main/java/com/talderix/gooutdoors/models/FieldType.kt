package com.talderix.gooutdoors.models

/**
 * Kinds of form question. The server sends a question's kind as a number that indexes these
 * entries, so their order is part of the wire format.
 */
enum class FieldType {
    ShortText,
    LongText,
    Number,
    Date,
    Time,
    YesNo,
    BooleanNoYesValue,
    CheckBox,
    DropDown,
    SingleSelectDropDown,
    MultiSelect,
    CodeTable,
    SingleSelectCodeTable,
    PhoneNumber,
    Address,
    AddressAutocomplete,
    CustomerAddress,
    CustomerVehicleInfo,
    Coordinates,
    GPSCoord,
    LatitudeLongitude,
    GeocodePinDrop,
    LengthIncrements,
    DocumentUploader,
    HarvestTagBusinessPIN,
    GalteZo,
}
