// The accessors below call Realm's module-internal helpers directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Embedded Realm object holding a unit id, a unit name and a county code. It is also Serializable
 * and Parcelable, so one instance can pass through Java serialization, Android parcels and Gson.
 * Each accessor checks the object reference first, so the stored fields count only while the
 * object is unmanaged.
 */
open class DeerManagementUnitInfo(
    dmuId: Int,
    unit: String,
    countyCode: String,
) : Serializable, Parcelable, EmbeddedRealmObject, RealmObjectInternal {
    // Values used while the object is not managed by a realm.
    @SerializedName("DMUID")
    private var storedDmuId: Int = dmuId
    /**
     * Gson maps the JSON keys to these backing fields, not to the accessors, so deserialized
     * values land here and are visible only while no reference is attached.
     */
    @SerializedName("Unit")
    private var storedUnit: String = unit
    @SerializedName("CountyCode")
    private var storedCountyCode: String = countyCode

    /**
     * Null while unmanaged. Once set, every getter reads from and every setter writes to the
     * native object through objectPointer and property keys, and the stored fields are no longer
     * consulted.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    /**
     * No-argument form used by io_realm_kotlin_newInstance. It starts with id 0 and default
     * strings until values are assigned.
     */
    constructor() : this(0, "", "")

    var countyCode: String
        get() {
            // The reference is read into a local once, so the null check and the native read use
            // the same value.
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                return storedCountyCode
            }
            // propertyInfoOrThrow throws when the class metadata has no property with this name,
            // so "countyCode" must stay equal to the entry built in io_realm_kotlin_schema.
            val property: PropertyKey = reference.propertyInfoOrThrow("countyCode").key
            val rawValue: realm_value_t = with(RealmInterop) {
                JvmMemAllocator.realm_get_value(reference.objectPointer, property) }.value
            // A native null is turned into a Kotlin null before conversion.
            val realmValue: realm_value_t? =
                if (rawValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null else rawValue
            val stringValue: String? =
                if (realmValue != null) ModelUtils.getStringValue(realmValue, "getString(...)") else null
            // Because the return type is a non-null String, a stored null fails this cast with an
            // exception instead of returning null.
            return stringValue as String
        }
        set(value) {
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                storedCountyCode = value
                return
            }
            // The key is looked up first because the primary-key guard compares keys, not names.
            val it: PropertyKey = ModelUtils.getPropertyKey(reference, "countyCode")
            val metadata: ClassMetadata = reference.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            // A write to whichever property the metadata names as primary key is rejected with an
            // IllegalArgumentException whose message includes that property's name.
            if (primaryKey != null && it == primaryKey) {
                val pk_name: String = ModelUtils.getPropertyName(primaryKey, metadata)
                throw IllegalArgumentException(
                    ModelUtils.appendClassDescriptor(reference,
                        StringBuilder("Cannot update primary key property '"), '.', pk_name, '\''))
            }
            // The tracking allocator owns the native memory behind the string transport. It must
            // stay alive through setValueTransportByKey, and freeing it in finally releases that
            // memory even when the write throws.
            val allocator: MemTrackingAllocator = ModelUtils.createTrackingAllocator()
            try {
                RealmObjectHelper.setValueTransportByKey(reference, it, allocator.stringTransport(value))
            } finally {
                allocator.free()
            }
        }

    var dmuId: Int
        get() {
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                return storedDmuId
            }
            val property: PropertyKey = reference.propertyInfoOrThrow("dmuId").key
            val rawValue: realm_value_t = with(RealmInterop) {
                JvmMemAllocator.realm_get_value(reference.objectPointer, property) }.value
            val realmValue: realm_value_t? =
                if (rawValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null else rawValue
            // The native integer is read as a Long.
            val longValue: Long? = if (realmValue != null) ModelUtils.toBoxedLong(realmValue) else null
            // toInt keeps only the low 32 bits, so a stored 4294967297 reads back as 1. A null
            // value makes the !! throw NullPointerException.
            return longValue!!.toInt()
        }
        set(value) {
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                storedDmuId = value
                return
            }
            // Widening to Long loses nothing (-5 stays -5), which is the form longTransport takes.
            val longValue: Long = value.toLong()
            val it: PropertyKey = ModelUtils.getPropertyKey(reference, "dmuId")
            val metadata: ClassMetadata = reference.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            if (primaryKey != null && it == primaryKey) {
                val pk_name: String = ModelUtils.getPropertyName(primaryKey, metadata)
                throw IllegalArgumentException(
                    ModelUtils.appendClassDescriptor(reference,
                        StringBuilder("Cannot update primary key property '"), '.', pk_name, '\''))
            }
            val allocator: JvmMemTrackingAllocator = ModelUtils.createTrackingAllocator()
            try {
                RealmObjectHelper.setValueTransportByKey(reference, it, allocator.longTransport(longValue))
            } finally {
                allocator.free()
            }
        }

    var unit: String
        get() {
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                return storedUnit
            }
            // This follows the same read path as countyCode. The "unit" name must match both the
            // schema entry and the io_realm_kotlin_fields key.
            val property: PropertyKey = reference.propertyInfoOrThrow("unit").key
            val rawValue: realm_value_t = with(RealmInterop) {
                JvmMemAllocator.realm_get_value(reference.objectPointer, property) }.value
            val realmValue: realm_value_t? =
                if (rawValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null else rawValue
            val stringValue: String? =
                if (realmValue != null) ModelUtils.getStringValue(realmValue, "getString(...)") else null
            return stringValue as String
        }
        set(value) {
            val reference: RealmObjectReference<out BaseRealmObject>? =
                io_realm_kotlin_objectReference
            if (reference == null) {
                storedUnit = value
                return
            }
            // The write path and the primary-key guard are the same as for countyCode.
            val it: PropertyKey = ModelUtils.getPropertyKey(reference, "unit")
            val metadata: ClassMetadata = reference.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            if (primaryKey != null && it == primaryKey) {
                val pk_name: String = ModelUtils.getPropertyName(primaryKey, metadata)
                throw IllegalArgumentException(
                    ModelUtils.appendClassDescriptor(reference,
                        StringBuilder("Cannot update primary key property '"), '.', pk_name, '\''))
            }
            val allocator: MemTrackingAllocator = ModelUtils.createTrackingAllocator()
            try {
                RealmObjectHelper.setValueTransportByKey(reference, it, allocator.stringTransport(value))
            } finally {
                allocator.free()
            }
        }

    /**
     * Equality, hashing and the text form are delegated to RealmObjectHelper, so the three fields
     * are not compared directly here.
     */
    override fun equals(other: Any?): Boolean {
        return RealmObjectHelper.realmEquals(this, other)
    }

    override fun hashCode(): Int {
        return RealmObjectHelper.realmHashCode(this)
    }

    override fun toString(): String {
        return RealmObjectHelper.realmToString(this)
    }

    /**
     * Returns 0 because the parcel holds only an int and two strings, with no file descriptors.
     */
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the accessor values in the order dmuId, unit, countyCode. The
     * creator must read them back in the same order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // The values come from the accessors, so a managed object parcels its current realm values
        // and an unmanaged one parcels the stored fields.
        dest.writeInt(dmuId)
        dest.writeString(unit)
        dest.writeString(countyCode)
    }

    // Schema and class metadata read by the Realm runtime.
    companion object : RealmObjectCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<DeerManagementUnitInfo> = DeerManagementUnitInfoCreator()

        override val io_realm_kotlin_class: KClass<DeerManagementUnitInfo> = DeerManagementUnitInfo::class

        override val io_realm_kotlin_className: String = "DeerManagementUnitInfo"

        /**
         * Maps each schema property name to its Kotlin type and accessor reference. The casts fit
         * the typed references into the shared BaseRealmObject map type, and the keys must match
         * the names in io_realm_kotlin_schema.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>> = mapOf(
            Pair("dmuId", Pair(Int::class, DeerManagementUnitInfo::dmuId as KProperty1<BaseRealmObject, Any?>)),
            Pair("unit", Pair(String::class, DeerManagementUnitInfo::unit as KProperty1<BaseRealmObject, Any?>)),
            Pair("countyCode", Pair(String::class, DeerManagementUnitInfo::countyCode as KProperty1<BaseRealmObject, Any?>)),
        )

        /**
         * EMBEDDED, together with the null primary key below, marks the class as one stored inside
         * a parent object rather than on its own.
         */
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.EMBEDDED

        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = null

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            val info: ClassInfo = ClassInfo.create("DeerManagementUnitInfo", null, 3L, true, false)
            // Declares dmuId as an INT property and unit and countyCode as STRING properties, none
            // of them a collection. These names are the ones the accessors pass when they look up
            // keys.
            val list = listOf(
                createPropertyInfo("dmuId", "", PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                createPropertyInfo("unit", "", PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                createPropertyInfo("countyCode", "", PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
            )
            return RealmClassImpl(info, list)
        }

        /**
         * Goes through the no-argument constructor, so the new instance starts unmanaged with
         * default values until a reference is attached.
         */
        override fun io_realm_kotlin_newInstance(): Any {
            return DeerManagementUnitInfo()
        }
    }
}
