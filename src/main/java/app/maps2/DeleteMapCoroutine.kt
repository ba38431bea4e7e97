/*
 * Stamps the current time against a map's name through the DAO's shared update statement inside a
 * transaction, then reloads the fragment's map list.
 */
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
        // Room's guard against running this blocking transaction from inside a suspending one.
        db.assertNotSuspendingTransaction()
        val statement = manager.updateStatement.acquire()
        statement.bindLong(1, timestamp)
        statement.bindString(2, path)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // Released in finally so the shared statement goes back to the DAO even when the
            // update throws.
            manager.updateStatement.release(statement)
        }
        owner.refreshMaps()
    }
}
