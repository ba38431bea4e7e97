package app.home

class EnvironmentSelectionCallback(val owner: DebugSettingsFragment, val mode: Int) :
    (List<Any>, String) -> Unit {
    override fun invoke(list: List<Any>, sel: String) {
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
                    // Other modes store the raw selected string.
                    selectedName = sel
                }
            }
        }
    }
}
