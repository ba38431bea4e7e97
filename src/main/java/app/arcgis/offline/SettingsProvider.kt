/*
 * Returns one of three values chosen by the kind fixed at construction. Kind 0 gives an
 * environment label from test mode, kind 1 a wired map helper, and any other kind the waypoints
 * item id.
 */
package app.arcgis.offline

import app.offline.OfflineArcGISMapHelper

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
                // The helper's injected fields are filled from the fragment's own services.
                return OfflineArcGISMapHelper(owner.binding, owner).apply {
                    utils = owner.utilities
                    dataManager = owner.dataManager
                    workManager = owner.workManager
                }
            }
            else -> return owner.config?.goOutdoorsGISMapSettings?.waypointsFeature?.itemId
        }
    }
}
