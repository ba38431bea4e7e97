package app.maps.ui

/** The panel the maps toolbar has open; NothingSelected when none is. */
enum class PanelType {
    Legend,
    Layers,
    BaseMaps,
    Measurement,
    WaypointPin,
    Download,
    Art,
    NothingSelected
}
