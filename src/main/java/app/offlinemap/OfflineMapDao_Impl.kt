/*
 * Runs the OfflineMaps queries through Room's helpers. Inserts go through a prepared insertion
 * adapter, deletes through a pooled shared statement, and reads through a cursor whose rows are
 * mapped back to OfflineMaps. Each write runs in its own transaction, and each method first
 * asserts that it is not inside a suspending transaction.
 */
package app.offlinemap

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's implementation of [OfflineMapDao] over the OfflineMaps table.
 */
class OfflineMapDao_Impl(val database: RoomDatabase) : OfflineMapDao {

    /**
     * Binds the five columns in the order of the insert's placeholders; a conflicting row aborts
     * the insert instead of replacing it.
     */
    val insertAdapter: EntityInsertionAdapter<OfflineMaps> =
        object : EntityInsertionAdapter<OfflineMaps>(database) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id; an
            // entity built with id 0 gets a fresh id, while a nonzero id is stored as given.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `OfflineMaps` (`name`,`createDate`,`mapId`,`lastModifiedDate`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

            override fun bind(statement: SupportSQLiteStatement, entity: OfflineMaps) {
                statement.bindString(1, entity.name)
                statement.bindLong(2, entity.createDate)
                statement.bindString(3, entity.mapId)
                statement.bindLong(4, entity.lastModifiedDate)
                // This value feeds the nullif above, so 0 here means a new id is generated.
                statement.bindLong(5, entity.id.toLong())
            }
        }

    /** Sets a map's last sync time: index 1 is the time, index 2 the map's name. */
    val updateStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE OfflineMaps SET lastModifiedDate = ? WHERE name = ?"
    }

    /**
     * One compiled statement is reused across calls; acquire and release hand it out to one caller
     * at a time.
     */
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM OfflineMaps WHERE id = ?"
    }

    /**
     * Returns the new row id; if the insert throws, setTransactionSuccessful is never reached, so
     * endTransaction in the finally rolls the write back.
     */
    override fun insert(map: OfflineMaps): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = insertAdapter.insertAndReturnId(map)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteById(id: Int): Int {
        database.assertNotSuspendingTransaction()
        // The id is bound before the transaction opens, and the outer finally returns the
        // statement to the pool even when the delete throws.
        val statement = deleteStatement.acquire()
        statement.bindLong(1, id.toLong())
        try {
            database.beginTransaction()
            try {
                // This is the number of rows removed: 0 when no row has that id, and at most 1
                // because id is the primary key.
                val count = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return count
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }

    override fun getAll(): List<OfflineMaps> {
        // The query has no bound arguments and is released in the finally after the cursor closes.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineMaps", 0)
        database.assertNotSuspendingTransaction()
        // The false and null arguments ask for no copied cursor and no cancellation signal.
        val cursor = query(database, statement, false, null)
        try {
            // Column indexes are looked up by name once, so the mapping does not depend on column
            // order in SELECT *; a missing column throws.
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val createDateIndex = getColumnIndexOrThrow(cursor, "createDate")
            val mapIdIndex = getColumnIndexOrThrow(cursor, "mapId")
            val lastModifiedDateIndex = getColumnIndexOrThrow(cursor, "lastModifiedDate")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // The list is sized to the row count, so it does not grow while it fills.
            val result = ArrayList<OfflineMaps>(cursor.count)
            while (cursor.moveToNext()) {
                // Arguments follow the OfflineMaps constructor order: name, createDate, mapId,
                // lastModifiedDate, id.
                result.add(
                    OfflineMaps(
                        cursor.getString(nameIndex),
                        cursor.getLong(createDateIndex),
                        cursor.getString(mapIdIndex),
                        cursor.getLong(lastModifiedDateIndex),
                        cursor.getInt(idIndex),
                    )
                )
            }
            // An empty table gives an empty list, never null.
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
