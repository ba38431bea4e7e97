/*
 * Deletes a map's row by id and hands back the DAO's integer result.
 */
package app.maps2

import app.offlinemap.OfflineMaps

class MapCountCoroutine(
    private val owner: MapCategoryFragment,
    private val portal: OfflineMaps
) {
    suspend fun invokeSuspend(): Int {
        return owner.mapsDAO.deleteById(portal.id)
    }
}
