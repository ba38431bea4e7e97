package location

// Where the user last dragged the harvest location pin (DragLocationActivity); 0.0 until then,
// when the device location is used instead.
var defaultLatitude: Double = 0.0
var defaultLongitude: Double = 0.0
