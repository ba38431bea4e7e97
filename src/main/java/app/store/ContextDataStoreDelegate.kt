/*
 * Acts as a Context property delegate that lazily creates one Preferences DataStore per delegate
 * instance. The first getValue builds it with double-checked locking: an unlocked read of the
 * volatile cache, then a re-check inside synchronized. This way concurrent first callers create
 * only one store. Migrations are produced from the application context, and the store's file is
 * filesDir/datastore/<name>.preferences_pb.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Delegate class for a single process DataStore in [Context]
 */
class ContextDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile makes the store assigned inside the lock visible to threads taking the unlocked
     * fast path.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>):
        DataStore<Preferences> {

            // Slow path: lock and create the DataStore
            return cachedDataStore ?: synchronized(lock) {
                // A thread that waited on the lock finds the store already created and skips
                // building a second one.
                if (cachedDataStore == null) {
                    // The application context is used so the store does not keep the Context it
                    // was delegated from.
                    val applicationContext = thisRef.applicationContext
                    val migrations = produceMigrations(applicationContext)
                    cachedDataStore = PreferenceDataStoreFactory.create(
                        corruptionHandler = corruptionHandler,
                        migrations = migrations,
                        scope = scope
                    ) {
                        File(
                            applicationContext.filesDir,
                            "datastore/$name.preferences_pb"
                        )
                    }
                }
                // The value is non-null here, because it was assigned just above or by an earlier
                // holder of the lock.
                cachedDataStore!!
            }
        }
}
