package app.home

class EnvironmentSelectionCallback(val owner: DebugSettingsFragment, val mode: Int) :
    (Int, Any?) -> Unit {
    /** index is the first chosen entry's position; value holds the chosen value ids, comma-joined. */
    override fun invoke(index: Int, value: Any?) {
        val sel = value as String
        with(owner) {
            when (mode) {
                0 -> {
                    // Selections are matched by urlPrefix. With no match, the previous
                    // selectedEnvironment is kept.
                    config?.generalSettings?.environments?.firstOrNull { it.urlPrefix == sel }
                        ?.let {
                            selectedEnvironment = it
                        }
                }
                else -> {
                    // Other modes store the selected string; with nothing chosen ("") none.
                    selectedName = sel.ifEmpty { null }
                }
            }
        }
    }
}
