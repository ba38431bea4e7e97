package callbacks

/** A binding that handles the clicks of its views itself; sourceId tells which view was clicked. */
interface ClickCallback {
    fun onCallbackClick(sourceId: Int)
}
