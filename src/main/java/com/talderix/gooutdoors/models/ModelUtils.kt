package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.internal.zzagb

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.Link
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.types.MutableRealmInt
import io.realm.kotlin.types.RealmInstant

import java.util.LinkedHashMap

object ModelUtils {

    /**
     * Only a goes through r0; b, c and d are added unchanged, and the Int sum wraps on overflow.
     */
    @JvmStatic
    fun sumOfEncodedInts(a: Int, b: Int, c: Int, d: Int): Int =
        com.google.crypto.tink.shaded.protobuf.j_2.r0(a) + b + c + d

    /**
     * The difference a - b is scaled by c and then offset by d. For example, a=5, b=3, c=0.5, d=1
     * gives 2.
     */
    @JvmStatic
    fun lerpDelta(a: Float, b: Float, c: Float, d: Float): Float =
        (a - b) * c + d

    /**
     * Only a goes through zzagb.zzx; b and c are added as they are.
     */
    @JvmStatic
    fun combineZigZag3(a: Int, b: Int, c: Int): Int =
        zzagb.zzx(a) + b + c

    @JvmStatic
    fun combineZigZag4(a: Int, b: Int, c: Int, d: Int): Int =
        zzagb.zzx(a) + b + c + d

    /**
     * Int.hashCode() is the value itself, so this is (a + b) * c. For example, 2, 3, 4 gives 20.
     */
    @JvmStatic
    fun combineHash(a: Int, b: Int, c: Int): Int =
        (a.hashCode() + b) * c

    /**
     * On the JVM, true hashes to 1231 and false to 1237. So with a=0 and b=1 the result is 1231 or
     * 1237.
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
        // Only the type tag of the fetched native value is returned.
        return interop.realm_get_value_Kih35ds(
            allocator, reference.objectPointer, key
        ).type
    }

    @JvmStatic
    fun getPropertyKey(reference: RealmObjectReference<*>, name: String): Long {
        // Validity is checked before the name lookup. propertyInfoOrThrow then throws for a name
        // the class does not have.
        reference.checkValid()
        val propertyInfo = reference.propertyInfoOrThrow(name)
        val propertyKey = propertyInfo.key
        return propertyKey.unbox_impl()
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
        val nativeValue = interop.realm_get_value_Kih35ds(allocator, reference.objectPointer, key)
        return asLink(nativeValue)
    }

    @JvmStatic
    fun toRealmValue(mri: MutableRealmInt, allocator: JvmMemTrackingAllocator): realm_value_t {
        // The current value of the MutableRealmInt is sent as a long transport.
        return allocator.longTransport_ajuLxiE(mri.get())
    }

    @JvmStatic
    fun toBoxedLong(value: realm_value_t): Long? {
        // This is null when the value holds no integer.
        val integer: Long? = RealmValue.box_impl(value).unbox_impl().integer
        return integer
    }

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
        // The builder is modified in place, and these parts follow whatever it already held.
        builder.append(reference.className)
        builder.append(c)
        builder.append(s)
        builder.append(c1)
        return builder.toString()
    }

    @JvmStatic
    fun getPropertyName(key: PropertyKey, metadata: ClassMetadata): String {
        val propertyKey = key.unbox_impl()
        val propertyMetadata = metadata.get_XxIY2SY(propertyKey)
        // The !! throws NullPointerException when the key matches no property in metadata.
        val name = propertyMetadata!!.name
        return name
    }

    @JvmStatic
    fun getStringValue(value: realm_value_t, message: String): String {
        val string: String = RealmValue.box_impl(value).unbox_impl().string
        return string
    }

    @JvmStatic
    fun concatInstant(instant: RealmInstant, prefix: String): String =
        "$prefix${instant.toString()}"

    @JvmStatic
    fun describeException(exception: Exception, prefix: String, message: String): String =
        prefix + com.bumptech.glide.d_2.L(exception)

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
    fun appendTypeName(factory: kotlin.jvm.internal.E_2, type: Class<*>, b: StringBuilder): String {
        b.append(factory.b(type))
        return b.toString()
    }

    @JvmStatic
    fun writeNullableInt(parcel: Parcel, flag: Int, value: Int?) {
        // The flag is written first, so a null value throws after the flag is already in the
        // parcel.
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
    fun requireNullMeasurement(value: com.google.android.gms.internal.measurement.E2_2?) {
        // Only null passes; any instance throws ClassCastException.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun requireNullObject(value: Any?) {
        // Only null passes; any instance throws ClassCastException.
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
        // A StringBuilder is returned rather than a String, so callers can keep appending.
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .append(fifth)
    }

    @JvmStatic
    fun createCheckedMap(reference: RealmObjectReference<*>): LinkedHashMap<Any, Any> {
        // The map is created before checkValid, so an invalid reference throws and the map is
        // dropped.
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
        // Nothing is returned; callers read the result from the builder they passed in.
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
    }
}
