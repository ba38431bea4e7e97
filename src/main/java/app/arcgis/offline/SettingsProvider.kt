package app.arcgis.offline

/**
 * kind 0 gives "Test" or "Prod", 1 a new factory product, otherwise the waypoints item id, null if
 * config is missing.
 */
class SettingsProvider(private val owner: OfflineMapFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return if (owner.dataManager.isTestMode()) {
                    "Test"
                } else {
                    "Prod"
                }
            }
            1 -> {
                return owner.factory.create(owner.binding, owner)
            }
            else -> return owner.config?.goOutdoorsGISMapSettings?.waypointsFeature?.itemId
        }
    }
}
