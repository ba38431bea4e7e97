package app.maps.ui

/** The measurement tool the MeasurementView has selected. */
enum class DrawMode {
    Area,
    Distance,
    Point
}
