// The object reference is Realm's module-internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.BaseRealmObject

/**
 * What Realm's compiler plugin adds to each model whose companion is a [RealmModelCompanion]: the
 * reference to its row, set by Realm when it manages the object. The row is then copied into the
 * fields, so a managed object reads as the row was when it was fetched.
 */
abstract class RealmModelBase : RealmObjectInternal {
    @Transient
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null
        set(value) {
            field = value
            if (value != null) companion().load(this, value)
        }

    /**
     * Writes the fields changed on a managed object to its row; call it inside the write
     * transaction that changed them. Does nothing for an unmanaged object.
     */
    fun flushToRealm() {
        io_realm_kotlin_objectReference?.let { companion().flush(this, it) }
    }

    private fun companion(): RealmModelCompanion = RealmModelCompanion.of(this::class)
}
