// The schema below is built with Realm's module-internal helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.MutableRealmInt
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmSet
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.Ignore
import org.mongodb.kbson.BsonObjectId
import org.mongodb.kbson.Decimal128
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.hasAnnotation
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

/**
 * The companion that Realm's compiler plugin would generate for a model, read from the class:
 * every property with a backing field is persisted, unless it is @Ignore or of a type Realm
 * cannot store (those are left out as if they were @Ignore). [primaryKey] names the @PrimaryKey
 * property, since that annotation does not survive compilation.
 */
class RealmModelCompanion(
    override val io_realm_kotlin_class: KClass<out TypedRealmObject>,
    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = null,
) : RealmObjectCompanion {

    override val io_realm_kotlin_className: String = io_realm_kotlin_class.simpleName!!

    override val io_realm_kotlin_classKind: RealmClassKind =
        if (io_realm_kotlin_class.isSubclassOf(EmbeddedRealmObject::class)) RealmClassKind.EMBEDDED
        else RealmClassKind.STANDARD

    // Each persisted property with its Realm type, collection kind and link target.
    private class Column(
        val property: KMutableProperty1<*, *>,
        val type: PropertyType,
        val collection: CollectionType,
        val target: KClass<*>?,
        val nullable: Boolean,
    )

    private val columns: List<Column> by lazy {
        io_realm_kotlin_class.memberProperties
            .filterIsInstance<KMutableProperty1<*, *>>()
            .filter { it.javaField != null && !it.hasAnnotation<Ignore>() && it.javaField?.isAnnotationPresent(Ignore::class.java) != true }
            .mapNotNull { property -> column(property) }
            .onEach { it.property.isAccessible = true }
    }

    @Suppress("UNCHECKED_CAST")
    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>> by lazy {
        columns.associate {
            it.property.name to Pair(
                it.target ?: (it.property.returnType.classifier as KClass<*>),
                it.property as KProperty1<BaseRealmObject, Any?>,
            )
        }
    }

    override fun io_realm_kotlin_schema(): RealmClassImpl {
        val info = ClassInfo.create(
            io_realm_kotlin_className, io_realm_kotlin_primaryKey?.name, columns.size.toLong(),
            io_realm_kotlin_classKind == RealmClassKind.EMBEDDED, false)
        val properties = columns.map {
            @Suppress("UNCHECKED_CAST")
            createPropertyInfo(it.property.name, "", it.type, it.collection,
                it.target as KClass<TypedRealmObject>?, "",
                it.nullable, it.property.name == io_realm_kotlin_primaryKey?.name, false, false)
        }
        return RealmClassImpl(info, properties)
    }

    override fun io_realm_kotlin_newInstance(): Any = io_realm_kotlin_class.createInstance()

    private fun column(property: KMutableProperty1<*, *>): Column? {
        val type = property.returnType
        val classifier = type.classifier as? KClass<*> ?: return null
        val collection = when (classifier) {
            RealmList::class -> CollectionType.RLM_COLLECTION_TYPE_LIST
            RealmSet::class -> CollectionType.RLM_COLLECTION_TYPE_SET
            RealmDictionary::class -> CollectionType.RLM_COLLECTION_TYPE_DICTIONARY
            else -> CollectionType.RLM_COLLECTION_TYPE_NONE
        }
        val valueType: KType =
            if (collection == CollectionType.RLM_COLLECTION_TYPE_NONE) type
            else type.arguments.firstOrNull()?.type ?: return null
        val valueClass = valueType.classifier as? KClass<*> ?: return null
        val realmType = propertyType(valueClass) ?: return null
        val target = if (realmType == PropertyType.RLM_PROPERTY_TYPE_OBJECT) valueClass else null
        // Links and RealmAny are always nullable outside lists; lists hold non-null objects.
        val nullable = when {
            realmType == PropertyType.RLM_PROPERTY_TYPE_MIXED -> true
            realmType == PropertyType.RLM_PROPERTY_TYPE_OBJECT ->
                collection != CollectionType.RLM_COLLECTION_TYPE_LIST && collection != CollectionType.RLM_COLLECTION_TYPE_SET
            else -> valueType.isMarkedNullable
        }
        return Column(property, realmType, collection, target, nullable)
    }

    private fun propertyType(valueClass: KClass<*>): PropertyType? = when {
        valueClass == Int::class || valueClass == Long::class || valueClass == Short::class ||
            valueClass == Byte::class || valueClass == Char::class || valueClass == MutableRealmInt::class ->
            PropertyType.RLM_PROPERTY_TYPE_INT
        valueClass == Boolean::class -> PropertyType.RLM_PROPERTY_TYPE_BOOL
        valueClass == String::class -> PropertyType.RLM_PROPERTY_TYPE_STRING
        valueClass == Float::class -> PropertyType.RLM_PROPERTY_TYPE_FLOAT
        valueClass == Double::class -> PropertyType.RLM_PROPERTY_TYPE_DOUBLE
        valueClass == ByteArray::class -> PropertyType.RLM_PROPERTY_TYPE_BINARY
        valueClass == RealmInstant::class -> PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
        valueClass == BsonObjectId::class -> PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID
        valueClass == RealmUUID::class -> PropertyType.RLM_PROPERTY_TYPE_UUID
        valueClass == Decimal128::class -> PropertyType.RLM_PROPERTY_TYPE_DECIMAL128
        valueClass == RealmAny::class -> PropertyType.RLM_PROPERTY_TYPE_MIXED
        valueClass.isSubclassOf(TypedRealmObject::class) -> PropertyType.RLM_PROPERTY_TYPE_OBJECT
        else -> null
    }
}
