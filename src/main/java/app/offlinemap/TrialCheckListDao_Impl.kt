/*
 * Prepares the write statements for TrialCheckListPojo rows: an insertion adapter that binds one
 * TrialData row, and a shared delete statement keyed by collection name.
 */
package app.offlinemap

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import offlinemap.TrialDao
import trials.TrialData

/**
 * Room's implementation of [TrialDao] over the TrialCheckListPojo table. TrialWriteTask and
 * TrialCheckOrTileDecodeTask run its statements.
 */
class TrialCheckListDao_Impl(val database: RoomDatabase) : TrialDao {

    val insertAdapter: EntityInsertionAdapter<TrialData> =
        object : EntityInsertionAdapter<TrialData>(database) {
            // OR REPLACE means a row that conflicts with an existing one replaces it, so the
            // insert does not fail.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TrialCheckListPojo` (`collection_name`,`uploads`,`downloads`,`options`,`fltrQ`,`srchQ`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TrialData) {
                // name goes into collection_name; name, uploads and downloads are bound as
                // non-null strings.
                statement.bindString(1, entity.name)
                statement.bindString(2, entity.uploads)
                statement.bindString(3, entity.downloads)
                // The three optional fields bind NULL when absent, so a null options, fltrQ or
                // srchQ stores NULL in that column.
                entity.options?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                entity.fltrQ?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
                entity.srchQ?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            }
        }

    /** Deletes a collection's row; index 1 is the collection's name. */
    val statementPool: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM TrialCheckListPojo WHERE collection_name = ?"
    }
}
