package app.maps2

import app.offlinemap.OfflineMaps

class DeleteMapCoroutine(
    private val owner: MapCategoryFragment,
    private val portal: OfflineMaps
) {
    suspend fun invokeSuspend() {
        val manager = owner.mapsDAO
        val path = portal.name
        val timestamp = System.currentTimeMillis()
        val db = manager.database
        db.b()
        val statement = manager.updateStatement.a()
        // Index 1 is bound to the current time and index 2 to the map name.
        statement.H(1, timestamp)
        statement.k(2, path)
        try {
            db.c()
            try {
                statement.c()
                db.o()
            } finally {
                db.k()
            }
        } finally {
            // The statement goes back to updateStatement even when execution throws; the refresh
            // runs only on success.
            manager.updateStatement.t(statement)
        }
        owner.refreshMaps()
    }
}
