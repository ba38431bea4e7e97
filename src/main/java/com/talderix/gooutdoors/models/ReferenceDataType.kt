package com.talderix.gooutdoors.models

/** Reference data a form's code tables hold; each name is the table's database table name. */
enum class ReferenceDataType {
    Equipment_Types,
    Vehicle_Make_Types,
    FIPS_State_Codes,
    Colors_Types,
}
