package com.talderix.gooutdoors.models

/**
 * The vehicle properties a form answer can fill in.
 */
enum class VehicleField {
    Type,
    Color,
    Make,
    Desc,
    Model,
    Year,
    PlateNum,
    PlateState,
    CustomerID,
}
