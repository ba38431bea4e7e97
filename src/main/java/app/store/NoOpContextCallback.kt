/*
 * Supplies an empty migration list, for use as the produceMigrations function of a DataStore that
 * needs no migrations.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * Produces no migrations.
 */
object NoOpContextCallback : Function1<Context, List<DataMigration<Preferences>>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
