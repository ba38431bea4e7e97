// The schema below is built with Realm's module-internal helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talderix.gooutdoors.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.ManagedRealmDictionary
import io.realm.kotlin.internal.ManagedRealmList
import io.realm.kotlin.internal.ManagedRealmSet
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull
import io.realm.kotlin.internal.platform.realmObjectCompanionOrThrow
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.realmValueToRealmObject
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
 *
 * The plugin also rewrites each property's accessors to read and write the realm once the object
 * is managed. Here [io_realm_kotlin_fields] gives Realm accessors that do so by reflection, and
 * [RealmModelBase] copies the row into the fields when Realm manages an instance, so the app reads
 * a managed object's fields as they were when it was fetched.
 */
class RealmModelCompanion(
    override val io_realm_kotlin_class: KClass<out TypedRealmObject>,
    override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? = null,
) : RealmObjectCompanion {

    /**
     * The Realm class name is the bare simple name, without the package; the !! throws for a class
     * that has no simple name, such as an anonymous one.
     */
    override val io_realm_kotlin_className: String = io_realm_kotlin_class.simpleName!!

    /**
     * Implementing EmbeddedRealmObject makes the class embedded. The schema's embedded flag
     * follows from this value, and so does the way write and operatorType treat links to this
     * class, which they reach through realmObjectCompanionOrNull.
     */
    override val io_realm_kotlin_classKind: RealmClassKind =
        if (io_realm_kotlin_class.isSubclassOf(EmbeddedRealmObject::class)) RealmClassKind.EMBEDDED
        else RealmClassKind.STANDARD

    // Each persisted property with its Realm type, collection kind and link target.
    private class Column(
        val property: KMutableProperty1<*, *>,
        val type: PropertyType,
        val collection: CollectionType,
        val valueClass: KClass<*>,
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

    /**
     * Realm gets an Accessor for each property name, paired with the class that property holds.
     * For a link that class is the linked model class; otherwise it is the declared classifier, so
     * a RealmList<String> property reports RealmList.
     */
    override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>> by lazy {
        columns.associate {
            it.property.name to Pair(it.target ?: (it.property.returnType.classifier as KClass<*>), Accessor(it))
        }
    }

    // The property as Realm sees it: the row while the object is managed, else the field.
    @Suppress("UNCHECKED_CAST")
    private class Accessor(val column: Column) :
        KMutableProperty1<BaseRealmObject, Any?> by (column.property as KMutableProperty1<BaseRealmObject, Any?>) {
        /**
         * The plain property is used while no row is attached and to keep the field in step with
         * the row; everything else about the property is delegated to it.
         */
        private val field = column.property as KMutableProperty1<BaseRealmObject, Any?>

        override fun get(receiver: BaseRealmObject): Any? {
            // An unmanaged object reads its field. A managed one reads the row on every call, so
            // Realm sees the current row rather than what load copied earlier.
            val reference = receiver.realmObjectReference ?: return field.get(receiver)
            return read(reference, column)
        }

        override fun set(receiver: BaseRealmObject, value: Any?) {
            val reference = receiver.realmObjectReference ?: return field.set(receiver, value)
            write(reference, column, value)
            // Reading back, rather than storing value, keeps the field equal to the row: assigning
            // realmListOf("a") to a managed list property leaves the field holding the row's
            // managed list, which now contains "a".
            field.set(receiver, read(reference, column))
        }
    }

    /**
     * Copies the row of a newly managed object into its fields. A link that the row doesn't hold yet
     * (Realm links a new object's children after managing it) leaves a non-null field as it is.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun load(obj: BaseRealmObject, reference: RealmObjectReference<out BaseRealmObject>) {
        columns.forEach { column ->
            val value = read(reference, column)
            // A null cannot go into a non-null property, so such a field keeps its current value;
            // for example, a non-null enum property whose stored name matches no constant keeps
            // its default.
            if (value != null || column.property.returnType.isMarkedNullable) (column.property as KMutableProperty1<BaseRealmObject, Any?>).set(obj, value)
        }
    }

    /**
     * Writes the fields of a managed object to its row, as the plugin's setters would have done
     * on assignment. Managed links and collections are the row's own and stay as they are.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun flush(obj: BaseRealmObject, reference: RealmObjectReference<out BaseRealmObject>) {
        // The primary key is not written back, since Realm does not let a managed object's primary
        // key change.
        columns.filter { it.property.name != io_realm_kotlin_primaryKey?.name }.forEach {
            // Reads the raw field through the plain property, not the row.
            val value = (it.property as KMutableProperty1<BaseRealmObject, Any?>).get(obj)
            val managed = value is ManagedRealmList<*> || value is ManagedRealmSet<*> ||
                value is ManagedRealmDictionary<*> || (value as? BaseRealmObject)?.realmObjectReference != null
            // Only values that are not yet Realm's are written. After load, a list field holds the
            // row's managed list and is skipped, while a newly assigned realmListOf("x") is copied
            // into the row's list.
            if (!managed) write(reference, it, value)
        }
    }

    init {
        // The model's companion object is this instance, so the class registers when that
        // companion is initialised; a second instance for the same class replaces the entry.
        companions[io_realm_kotlin_class] = this
    }

    internal companion object {
        /**
         * Keyed by model class and filled from each companion's init, which may run on any thread.
         */
        private val companions = java.util.concurrent.ConcurrentHashMap<KClass<*>, RealmModelCompanion>()

        /** The companion of a model class, which registers itself when the class's companion is made. */
        fun of(clazz: KClass<out BaseRealmObject>): RealmModelCompanion {
            // Looking up the model's Realm companion first makes the class initialise its
            // companion object, whose init registers it here. getValue then throws
            // NoSuchElementException if that companion is not a RealmModelCompanion.
            realmObjectCompanionOrThrow(clazz)
            return companions.getValue(clazz)
        }

        /**
         * Reads one column from the row and converts it to the Kotlin type the property declares.
         */
        @Suppress("UNCHECKED_CAST")
        private fun read(reference: RealmObjectReference<out BaseRealmObject>, column: Column): Any? {
            val name = column.property.name
            // Throws if the realm's schema has no property with this name.
            val property = reference.propertyInfoOrThrow(name)
            val valueClass = column.valueClass as KClass<Any>
            // Collections come back as the row's own managed list, set or dictionary rather than
            // as copies, with their elements converted as operatorType chooses.
            return when (column.collection) {
                CollectionType.RLM_COLLECTION_TYPE_LIST ->
                    RealmObjectHelper.getListByKey(reference, property, valueClass, operatorType(column))
                CollectionType.RLM_COLLECTION_TYPE_SET ->
                    RealmObjectHelper.getSetByKey(reference, property, valueClass, operatorType(column))
                CollectionType.RLM_COLLECTION_TYPE_DICTIONARY ->
                    RealmObjectHelper.getDictionaryByKey(reference, property, valueClass, operatorType(column))
                else -> when (column.type) {
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT -> {
                        val value = with(RealmInterop) { JvmMemAllocator.realm_get_value(reference.objectPointer, property.key) }
                        // A null link reads as null; otherwise the value becomes a managed object
                        // of the declared class in the same realm.
                        if (value.isNull()) null else realmValueToRealmObject(
                            value, valueClass as KClass<BaseRealmObject>, reference.mediator, reference.owner)
                    }
                    PropertyType.RLM_PROPERTY_TYPE_MIXED -> RealmObjectHelper.getRealmAny(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_INT -> when (valueClass) {
                        MutableRealmInt::class -> RealmObjectHelper.getMutableInt(reference, name)
                        else -> RealmObjectHelper.getLong(reference, name)?.let {
                            when (valueClass) {
                                Int::class -> it.toInt()
                                Short::class -> it.toShort()
                                Byte::class -> it.toByte()
                                Char::class -> it.toInt().toChar()
                                else -> it
                            }
                        }
                    }
                    PropertyType.RLM_PROPERTY_TYPE_BOOL -> RealmObjectHelper.getBoolean(reference, name)
                    // An enum is kept by its name.
                    PropertyType.RLM_PROPERTY_TYPE_STRING -> RealmObjectHelper.getString(reference, name)
                        ?.let { stored -> if (valueClass.java.isEnum) valueClass.java.enumConstants.firstOrNull { (it as Enum<*>).name == stored } else stored }
                    PropertyType.RLM_PROPERTY_TYPE_FLOAT -> RealmObjectHelper.getFloat(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE -> RealmObjectHelper.getDouble(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_BINARY -> RealmObjectHelper.getByteArray(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP -> RealmObjectHelper.getInstant(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID -> RealmObjectHelper.getObjectId(reference, name)
                    PropertyType.RLM_PROPERTY_TYPE_UUID -> RealmObjectHelper.getUUID(reference, name)
                    else -> RealmObjectHelper.getDecimal128(reference, name)
                }
            }
        }

        /**
         * Writes one value to the row. Scalars are converted to what the column holds, so a Char
         * 'A' is stored as 65 and PriorityLevel.Medium as "Medium".
         */
        @Suppress("UNCHECKED_CAST")
        private fun write(reference: RealmObjectReference<out BaseRealmObject>, column: Column, value: Any?) {
            val property = reference.propertyInfoOrThrow(column.property.name)
            // UpdatePolicy.ALL makes copying a linked object whose primary key already exists
            // update that object instead of failing as a duplicate.
            val updatePolicy = UpdatePolicy.ALL
            // One cache per write maps each unmanaged object to its managed copy, so an object
            // that appears twice in the value is copied once.
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            // Collections are filled in place, so the row's current managed collection is fetched
            // first; single values need nothing read.
            val current = if (column.collection == CollectionType.RLM_COLLECTION_TYPE_NONE) null else read(reference, column)
            when (column.collection) {
                CollectionType.RLM_COLLECTION_TYPE_LIST -> {
                    val list = current as ManagedRealmList<Any?>
                    // Assigning the row's own list to itself leaves it as it is.
                    if (value !is ManagedRealmList<*> || !RealmInterop.realm_equals(list.nativePointer, value.nativePointer)) {
                        list.clear()
                        // After clear the list is empty, so inserting at list.size appends from
                        // index 0; a null value leaves the list empty.
                        list.operator.insertAll(list.size, (value ?: emptyList<Any?>()) as Collection<Any?>, updatePolicy, cache)
                    }
                }
                CollectionType.RLM_COLLECTION_TYPE_SET -> {
                    val set = current as ManagedRealmSet<Any?>
                    // Uses the same self-assignment check as for lists; a null value leaves the
                    // set empty.
                    if (value !is ManagedRealmSet<*> || !RealmInterop.realm_equals(set.nativePointer, value.nativePointer)) {
                        set.clear()
                        set.operator.addAll((value ?: emptySet<Any?>()) as Collection<Any?>, updatePolicy, cache)
                    }
                }
                CollectionType.RLM_COLLECTION_TYPE_DICTIONARY -> {
                    val dictionary = current as ManagedRealmDictionary<Any?>
                    if (value !is ManagedRealmDictionary<*> || !RealmInterop.realm_equals(dictionary.nativePointer, value.nativePointer)) {
                        dictionary.clear()
                        // The dictionary's entries are replaced as a whole; a null value leaves
                        // the dictionary empty.
                        dictionary.operator.putAll((value ?: emptyMap<String, Any?>()) as Map<String, Any?>, updatePolicy, cache)
                    }
                }
                else -> when {
                    // A link to an embedded class creates a new embedded object in the row from
                    // value, because an embedded object belongs to exactly one parent.
                    column.type == PropertyType.RLM_PROPERTY_TYPE_OBJECT &&
                        realmObjectCompanionOrNull(column.valueClass)?.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED ->
                        RealmObjectHelper.setEmbeddedRealmObjectByKey(reference, property.key, value as BaseRealmObject?, updatePolicy, cache)
                    // A link to a standard class points at the object, which is copied into the
                    // realm first if it is unmanaged.
                    column.type == PropertyType.RLM_PROPERTY_TYPE_OBJECT ->
                        RealmObjectHelper.setObjectByKey(reference, property.key, value as BaseRealmObject?, updatePolicy, cache)
                    // INT columns hold 64-bit values.
                    else -> RealmObjectHelper.setValueByKey(reference, property.key, when (value) {
                        is Int -> value.toLong()
                        is Short -> value.toLong()
                        is Byte -> value.toLong()
                        is Char -> value.code.toLong()
                        is Enum<*> -> value.name
                        else -> value
                    }, updatePolicy, cache)
                }
            }
        }

        /**
         * Chooses how collection elements are converted. RealmAny and primitives have no
         * companion, and a linked model is treated as embedded or standard by its companion's
         * kind.
         */
        private fun operatorType(column: Column): CollectionOperatorType {
            val companion = realmObjectCompanionOrNull(column.valueClass)
            return when {
                companion == null && column.valueClass == RealmAny::class -> CollectionOperatorType.REALM_ANY
                companion == null -> CollectionOperatorType.PRIMITIVE
                companion.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED -> CollectionOperatorType.EMBEDDED_OBJECT
                else -> CollectionOperatorType.REALM_OBJECT
            }
        }
    }

    /**
     * Describes the class to Realm. The ClassInfo carries the name, the primary key name, the
     * column count and the embedded flag. Each column becomes one property with its type,
     * collection kind, link target and nullability, and it is marked primary only when its name
     * equals io_realm_kotlin_primaryKey's.
     */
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

    // The JVM no-arg constructor, which Kotlin also makes when every parameter has a default.
    override fun io_realm_kotlin_newInstance(): Any =
        io_realm_kotlin_class.java.constructors.firstOrNull { it.parameterCount == 0 }?.newInstance()
            ?: io_realm_kotlin_class.createInstance()

    private fun column(property: KMutableProperty1<*, *>): Column? {
        val type = property.returnType
        // A classifier that is a type parameter is not a KClass, so the property is dropped.
        val classifier = type.classifier as? KClass<*> ?: return null
        val collection = when (classifier) {
            RealmList::class -> CollectionType.RLM_COLLECTION_TYPE_LIST
            RealmSet::class -> CollectionType.RLM_COLLECTION_TYPE_SET
            RealmDictionary::class -> CollectionType.RLM_COLLECTION_TYPE_DICTIONARY
            else -> CollectionType.RLM_COLLECTION_TYPE_NONE
        }
        // For collections the stored type is the element type; a star projection has none and
        // drops the property.
        val valueType: KType =
            if (collection == CollectionType.RLM_COLLECTION_TYPE_NONE) type
            else type.arguments.firstOrNull()?.type ?: return null
        val valueClass = valueType.classifier as? KClass<*> ?: return null
        // A plain List<String> property has classifier List, which is neither a collection kind
        // here nor a Realm type, so it is dropped.
        val realmType = propertyType(valueClass) ?: return null
        val target = if (realmType == PropertyType.RLM_PROPERTY_TYPE_OBJECT) valueClass else null
        // Links and RealmAny are always nullable outside lists; lists hold non-null objects.
        val nullable = when {
            // Enum columns are always nullable in the schema, which matches read returning null
            // for an unknown name. Other scalars follow the Kotlin type, so Int? gives a nullable
            // column and Int a required one.
            realmType == PropertyType.RLM_PROPERTY_TYPE_MIXED || valueClass.java.isEnum -> true
            // An object link held in a dictionary is nullable; one held in a list or set is not.
            realmType == PropertyType.RLM_PROPERTY_TYPE_OBJECT ->
                collection != CollectionType.RLM_COLLECTION_TYPE_LIST && collection != CollectionType.RLM_COLLECTION_TYPE_SET
            else -> valueType.isMarkedNullable
        }
        return Column(property, realmType, collection, valueClass, target, nullable)
    }

    /**
     * Maps a Kotlin class to its Realm column type: every integer kind and MutableRealmInt share
     * INT, enums are STRING, any TypedRealmObject subclass is a link, and anything else gets null.
     */
    private fun propertyType(valueClass: KClass<*>): PropertyType? = when {
        valueClass == Int::class || valueClass == Long::class || valueClass == Short::class ||
            valueClass == Byte::class || valueClass == Char::class || valueClass == MutableRealmInt::class ->
            PropertyType.RLM_PROPERTY_TYPE_INT
        valueClass == Boolean::class -> PropertyType.RLM_PROPERTY_TYPE_BOOL
        valueClass == String::class || valueClass.java.isEnum -> PropertyType.RLM_PROPERTY_TYPE_STRING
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
