/*
 * Reads the old and new Realm schemas during an automatic schema migration, holding each in a
 * local variable.
 */
package app.migration

import io.realm.kotlin.migration.AutomaticSchemaMigration

class RealmSchemaMigration : AutomaticSchemaMigration {

    override fun migrate(migration: AutomaticSchemaMigration.MigrationContext) {
        var oldRealm  = migration.oldRealm.schema()
        var newRealm = migration.newRealm.schema()
    }

}
