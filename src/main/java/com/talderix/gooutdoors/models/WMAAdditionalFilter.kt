// Uses Realm's internal API in the same way as its compiler plugin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.ManagedRealmList
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Embedded Realm object, also filled from JSON through Gson. Each property has two paths: while
 * io_realm_kotlin_objectReference is null the Kotlin backing field is used, and once it is set
 * every read and write goes through the native object and the backing field is no longer read.
 */
open class WMAAdditionalFilter : EmbeddedRealmObject, GsonPostProcessable, RealmObjectInternal {
    /**
     * Read by every accessor below and never assigned in this class; whether it is null decides
     * which storage path each property takes.
     */
    @Suppress("ktlint")
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    /**
     * Mapped from the JSON key Forms. Unmanaged, the getter hands back the local list; managed, it
     * fetches a list bound to the stored property on every read.
     */
    @SerializedName("Forms")
    var forms: RealmList<Int> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference
            return if (ref == null) {
                field
            } else {
                // Int has no Realm companion and is not RealmAny, so this chain resolves to
                // CollectionOperatorType.PRIMITIVE; the embedded and object branches only matter
                // for object element types.
                val elementType = Int::class
                val companion = realmObjectCompanionOrNull(elementType)
                val operatorType = if (companion == null) {
                    if (elementType == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
                } else if (companion.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED) {
                    CollectionOperatorType.EMBEDDED_OBJECT
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                // propertyInfoOrThrow fails if the schema has no property named forms, so this
                // string must match the name in io_realm_kotlin_schema and io_realm_kotlin_fields.
                RealmObjectHelper.getListByKey(ref, ref.propertyInfoOrThrow("forms"), elementType, operatorType)
            }
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                // UpdatePolicy.ALL and a new empty cache are built on every assignment and passed
                // to insertAll below.
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                val elementType = Int::class
                val companion = realmObjectCompanionOrNull(elementType)
                val operatorType = if (companion == null) {
                    if (elementType == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
                } else if (companion.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED) {
                    CollectionOperatorType.EMBEDDED_OBJECT
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                val list = RealmObjectHelper.getListByKey(ref, ref.propertyInfoOrThrow("forms"), elementType, operatorType)
                // Assigning the managed list to itself leaves it untouched.
                if (value !is ManagedRealmList<*> ||
                    !RealmInterop.realm_equals(list.nativePointer, value.nativePointer)
                ) {
                    // Clearing first makes the assignment a replacement, and insertion starts at
                    // list.size, which is zero right after the clear; assigning [3, 5] over a
                    // stored [1, 2, 4] leaves [3, 5]. Running this with the same managed list as
                    // value would empty the source before copying it, which the check above
                    // prevents.
                    list.clear()
                    list.operator.insertAll(list.size, value, updatePolicy, cache)
                }
            }
        }

    @SerializedName("TargetAlias")
    var targetAlias: String? = null
        get() {
            val ref = io_realm_kotlin_objectReference
            return if (ref == null) {
                field
            } else {
                val key = ref.propertyInfoOrThrow("targetAlias").key
                // The native value carries a type tag: a null tag becomes Kotlin null and any
                // other is read as a string, so a stored null comes back as null rather than an
                // empty string.
                val transport: realm_value_t = with(RealmInterop) { JvmMemAllocator.realm_get_value(ref.objectPointer, key) }.value
                val nullable = when (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                nullable?.string
            }
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                val key = ref.propertyInfoOrThrow("targetAlias").key
                val metadata = ref.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                // Writes to a primary-key property are refused; the decision comes from the
                // runtime metadata's primaryKeyProperty, compared against this property's key.
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${ref.className}.$name'")
                }
                // A non-null string is copied into native memory owned by this allocator, null
                // takes a separate null transport, and free in finally releases the memory whether
                // or not the write succeeds.
                val allocator = JvmMemTrackingAllocator()
                try {
                    if (value == null) {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.nullTransport())
                    } else {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
                    }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Same read and write path as targetAlias, keyed by additionalFilterAlias; the name passed to
     * propertyInfoOrThrow in both accessors must match the schema entry.
     */
    @SerializedName("AdditionalFilterAlias")
    var additionalFilterAlias: String? = null
        get() {
            val ref = io_realm_kotlin_objectReference
            return if (ref == null) {
                field
            } else {
                val key = ref.propertyInfoOrThrow("additionalFilterAlias").key
                val transport: realm_value_t = with(RealmInterop) { JvmMemAllocator.realm_get_value(ref.objectPointer, key) }.value
                val nullable = when (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                nullable?.string
            }
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                val key = ref.propertyInfoOrThrow("additionalFilterAlias").key
                val metadata = ref.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${ref.className}.$name'")
                }
                val allocator = JvmMemTrackingAllocator()
                try {
                    if (value == null) {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.nullTransport())
                    } else {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
                    }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Same path again for additionalFilterKey, filled from the JSON key AdditionalFilterKey; the
     * name given to propertyInfoOrThrow must stay in step with the schema.
     */
    @SerializedName("AdditionalFilterKey")
    var additionalFilterKey: String? = null
        get() {
            val ref = io_realm_kotlin_objectReference
            return if (ref == null) {
                field
            } else {
                val key = ref.propertyInfoOrThrow("additionalFilterKey").key
                val transport: realm_value_t = with(RealmInterop) { JvmMemAllocator.realm_get_value(ref.objectPointer, key) }.value
                val nullable = when (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                nullable?.string
            }
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
            } else {
                val key = ref.propertyInfoOrThrow("additionalFilterKey").key
                val metadata = ref.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${ref.className}.$name'")
                }
                val allocator = JvmMemTrackingAllocator()
                try {
                    if (value == null) {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.nullTransport())
                    } else {
                        RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
                    }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Gson sets fields by reflection, so forms can end up null despite its non-null type, for
     * example when the JSON has Forms: null; this restores an empty list after deserialization.
     */
    override fun gsonPostProcess() {
        if (this.forms == null) {
            this.forms = realmListOf<Int>()
        }
    }

    /**
     * toString, hashCode and equals all delegate to RealmObjectHelper, so printing and equality
     * are decided there rather than by comparing these properties here.
     */
    override fun toString(): String {
        return RealmObjectHelper.realmToString(this)
    }

    override fun hashCode(): Int {
        return RealmObjectHelper.realmHashCode(this)
    }

    @Suppress("ktlint")
    override fun equals(other: Any?): Boolean {
        return RealmObjectHelper.realmEquals(this, other)
    }

    /**
     * Descriptor that Realm's runtime reads for this class: its name, field map, primary key,
     * kind, factory and stored schema, which must all agree with each other and with the accessors
     * above.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String
            get() = "WMAAdditionalFilter"

        /**
         * Maps each stored property name to its element class and getter; the entry for forms
         * names Int, the list's element type, not RealmList.
         */
        @Suppress("UNCHECKED_CAST")
        override var io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>> =
            mapOf(
                "forms" to Pair(
                    Int::class,
                    WMAAdditionalFilter::forms as KProperty1<BaseRealmObject, Any?>,
                ),
                "targetAlias" to Pair(String::class, WMAAdditionalFilter::targetAlias as KProperty1<BaseRealmObject, Any?>),
                "additionalFilterAlias" to Pair(String::class, WMAAdditionalFilter::additionalFilterAlias as KProperty1<BaseRealmObject, Any?>),
                "additionalFilterKey" to Pair(String::class, WMAAdditionalFilter::additionalFilterKey as KProperty1<BaseRealmObject, Any?>),
            )

        /**
         * Null declares no primary key, as embedded objects do not carry one.
         */
        override var io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = null

        override val io_realm_kotlin_class: KClass<WMAAdditionalFilter>
            get() = WMAAdditionalFilter::class
        /**
         * Marks instances as embedded, stored only inside a parent object rather than as top-level
         * objects.
         */
        override val io_realm_kotlin_classKind: RealmClassKind
            get() = RealmClassKind.EMBEDDED

        /**
         * Factory Realm calls to create empty instances through the no-argument constructor; the
         * property initializers give a fresh empty list and null strings.
         */
        override fun io_realm_kotlin_newInstance(): Any = WMAAdditionalFilter()

        /**
         * Builds the stored schema; the four names passed to createPropertyInfo must match those
         * in io_realm_kotlin_fields and in the accessors' propertyInfoOrThrow calls, forms is
         * declared as an Int list and the other three as strings, and the 4L given to
         * ClassInfo.create matches those four entries.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            return RealmClassImpl(
                ClassInfo.create("WMAAdditionalFilter", null, 4L, true, false),
                listOf(
                    createPropertyInfo(
                        "forms", "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_LIST,
                        null, "", false, false, false, false,
                    ),
                    createPropertyInfo(
                        "targetAlias", "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "", true, false, false, false,
                    ),
                    createPropertyInfo(
                        "additionalFilterAlias", "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "", true, false, false, false,
                    ),
                    createPropertyInfo(
                        "additionalFilterKey", "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "", true, false, false, false,
                    ),
                ),
            )
        }
    }
}
