/*
 * Stateless static helpers for model code: arithmetic and hash combining, reads of Realm object
 * properties through the interop layer, string building, and Parcel writes and null checks. The
 * Realm readers take a RealmObjectReference together with a RealmInterop and a JvmMemAllocator,
 * and they resolve a property by its numeric key. The StringBuilder helpers change the builder
 * they are given, so text already in it stays in front of what they add. The object holds no
 * fields, so calls can come in any order.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.Link
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.types.MutableRealmInt
import io.realm.kotlin.types.RealmInstant

import java.util.LinkedHashMap

object ModelUtils {

    /**
     * Subtracts b from a, scales by c, then adds d; for example (5, 2, 3, 1) gives 10.
     */
    @JvmStatic
    fun lerpDelta(a: Float, b: Float, c: Float, d: Float): Float =
        (a - b) * c + d

    /**
     * Int.hashCode() is the value itself, so this is (a + b) * c; for example (3, 4, 31) gives
     * 217.
     */
    @JvmStatic
    fun combineHash(a: Int, b: Int, c: Int): Int =
        (a.hashCode() + b) * c

    /**
     * Boolean.hashCode() is 1231 for true and 1237 for false, so (5, 31, true) gives (1231 + 5) *
     * 31 = 38316.
     */
    @JvmStatic
    fun combineBoolHash(a: Int, b: Int, c: Boolean): Int =
        (c.hashCode() + a) * b

    @JvmStatic
    fun getValueType(
        reference: RealmObjectReference<*>,
        interop: RealmInterop,
        allocator: JvmMemAllocator,
        key: Long
    ): Int {
        // Reads the property's native value through interop's realm_get_value on the allocator,
        // then keeps only its type code and drops the value.
        return with(interop) {
            allocator.realm_get_value(reference.objectPointer, PropertyKey(key))
        }.value.type
    }

    @JvmStatic
    fun getPropertyKey(reference: RealmObjectReference<*>, name: String): PropertyKey {
        // The reference is checked before the name is resolved to the property's key.
        reference.checkValid()
        val propertyInfo = reference.propertyInfoOrThrow(name)
        return propertyInfo.key
    }

    @JvmStatic
    fun createTrackingAllocator(): JvmMemTrackingAllocator {
        // The map is created and discarded; the allocator does not take it.
        LinkedHashMap<Any, Any>()
        return JvmMemTrackingAllocator()
    }

    @JvmStatic
    fun getLinkValue(
        reference: RealmObjectReference<*>,
        interop: RealmInterop,
        allocator: JvmMemAllocator,
        key: Long
    ): Link? {
        val nativeValue = with(interop) {
            allocator.realm_get_value(reference.objectPointer, PropertyKey(key))
        }
        // A null native value becomes a Kotlin null, and getLink is not called on it.
        return if (nativeValue.isNull()) null else nativeValue.getLink()
    }

    @JvmStatic
    fun toRealmValue(mri: MutableRealmInt, allocator: JvmMemTrackingAllocator): realm_value_t {
        // Takes the current value of mri and wraps it as a long transport in the tracking
        // allocator, then returns the raw struct.
        return allocator.longTransport(mri.get()).value
    }

    @JvmStatic
    fun toBoxedLong(value: realm_value_t): Long? {
        val realmValue = RealmValue(value)
        // Any type other than integer, null included, yields null and is not converted.
        return if (realmValue.getType() == ValueType.RLM_TYPE_INT) realmValue.getLong() else null
    }

    /**
     * Puts i after prefix, so (7, "id") gives "id7".
     */
    @JvmStatic
    fun concatIntSuffix(i: Int, prefix: String): String = "$prefix$i"

    @JvmStatic
    fun appendClassDescriptor(
        reference: RealmObjectReference<*>,
        builder: StringBuilder,
        c: Char,
        s: String,
        c1: Char
    ): String {
        // The class name, c, s and c1 go after whatever the builder already holds, and the whole
        // content is returned; an empty builder with '(', "x", ')' gives className followed by
        // "(x)".
        builder.append(reference.className)
        builder.append(c)
        builder.append(s)
        builder.append(c1)
        return builder.toString()
    }

    @JvmStatic
    fun getPropertyName(key: PropertyKey, metadata: ClassMetadata): String {
        val propertyMetadata = metadata[key]
        // A key that is absent from metadata makes !! throw NullPointerException.
        return propertyMetadata!!.name
    }

    @JvmStatic
    fun getStringValue(value: realm_value_t, message: String): String {
        // Reads the value as a string without checking its type first.
        return RealmValue(value).getString()
    }

    @JvmStatic
    fun concatInstant(instant: RealmInstant, prefix: String): String =
        "$prefix${instant.toString()}"

    /**
     * The result is prefix followed by the full stack trace text of exception.
     */
    @JvmStatic
    fun describeException(exception: Exception, prefix: String, message: String): String =
        prefix + exception.stackTraceToString()

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String {
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, s: String, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun writeNullableInt(parcel: Parcel, flag: Int, value: Int?) {
        // The flag is written before the value, so a null value throws NullPointerException after
        // the flag is already in the parcel.
        parcel.writeInt(flag)
        parcel.writeInt(value!!)
    }

    // Throws when a value is present.
    @JvmStatic
    fun requireNullParcelable(value: Parcelable?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun requireNullObject(value: Any?) {
        // Any non-null value throws ClassCastException, and null returns normally.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun concatFiveStrings(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): StringBuilder {
        // Returns the builder itself and not a String, so callers can keep appending to it.
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .append(fifth)
    }

    @JvmStatic
    fun createCheckedMap(reference: RealmObjectReference<*>): LinkedHashMap<Any, Any> {
        // The map is created before the check; if checkValid raises, the map goes unused, and
        // otherwise an empty map is returned.
        val map = LinkedHashMap<Any, Any>()
        reference.checkValid()
        return map
    }

    @JvmStatic
    fun appendFourStrings(
        builder: StringBuilder,
        s1: String,
        s2: String,
        s3: String,
        s4: String
    ) {
        // Returns nothing, so the caller reads the result from builder.
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
    }
}
