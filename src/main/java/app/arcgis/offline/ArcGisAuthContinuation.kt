/*
 * Installs a token challenge handler on the ArcGIS environment, using the remote app keys'
 * credentials, when the fragment has an activity and both the user and password are present. It
 * then opens either the online map view or the offline map.
 */
package app.arcgis.offline

import com.sytenix.ArcGISEnvironment
import app.offline.TokenAuthenticationHandler

class ArcGisAuthContinuation(
    private val fragment: OfflineMapFragment
) {
    suspend operator fun invoke() {
        var arcGisUser: String?
        var arcGisPass: String?
        fragment.activity?.let {
            fragment.dataManager.remoteAppKeys?.globals?.let {
                arcGisUser = it.arcGisUser
                arcGisPass = it.arcGisPassword
                if (arcGisUser != null && arcGisPass != null) {
                    val tokenAuthHandler = TokenAuthenticationHandler(arcGisUser!!, arcGisPass!!)
                    ArcGISEnvironment.authenticationManager.arcGISAuthenticationChallengeHandler =
                        tokenAuthHandler
                }
            }
        }
        // Only an explicit false takes the online path, so true or null falls through to
        // prepareOfflineMap(false).
        if (fragment.viewModel.isOfflineMode.value == false) {
            fragment.loadMapView()
            return
        }
        fragment.prepareOfflineMap(false)
    }
}
