/*
 * Stateless helpers grouped in a singleton object. Most of them append their arguments to a
 * StringBuilder in a fixed order and return the text or the builder. The rest do small integer
 * arithmetic, wrap a value in LiveData, build or copy maps, or convert a Result failure. No helper
 * keeps state between calls, so they can be called in any order. Builders passed in are changed in
 * place.
 */
package app.util3

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import javax.inject.Provider
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t
import java.util.Collections
import java.util.HashMap
import serial.fields.ValueAccessor
import serial.fields.ValueEncoder
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object AppHelpers {

    /**
     * The Nothing return type lets callers use this in expression position. The thrown
     * ClassCastException carries no message.
     */
    fun throwClassCast(message: Any?): Nothing = throw ClassCastException()

    /**
     * Multiplying before dividing keeps precision, and the integer division truncates. For
     * example, (10, 3, 4, 1) gives 30 / 4 = 7, plus 1 = 8. An initialWidth of 0 throws
     * ArithmeticException.
     */
    fun computeScaled(width: Int, rawMin: Int, initialWidth: Int, absMin: Int): Int {
        return width * rawMin / initialWidth + absMin
    }

    fun sumOfFour(total: Int, second: Int, fifth: Int, eighth: Int): Int {
        // The first term is the varint byte size of total, not total itself. For example, 300
        // needs 2 bytes, so (300, 1, 1, 1) returns 5. A negative total counts as 5 bytes.
        return CodedOutputStream.computeUInt32SizeNoTag(total) + second + fifth + eighth
    }

    fun hashCombine(duration: Int, totalRounded: Int, pattern1: String): Int {
        // For example, "a" hashes to 97, so duration 3 and totalRounded 2 give (97 + 3) * 2 = 200.
        // Large values wrap on overflow.
        return (pattern1.hashCode() + duration) * totalRounded
    }

    fun <T> createLiveData(total: T?): MutableLiveData<T> {
        // The value is set through LiveData's setter, which must run on the main thread.
        return MutableLiveData<T>().apply { value = total }
    }

    fun toBoolean(unboxImpl: realm_value_t): Boolean {
        return RealmValue(unboxImpl).getBoolean()
    }

    /**
     * The char goes last even though it is the first parameter: ('x', "a", "b") gives "abx".
     */
    fun concatWithChar(literal: Char, owner: String, name: String): String {
        return StringBuilder(owner).append(name).append(literal).toString()
    }

    /**
     * The int goes between owner and name: (5, "a", "b") gives "a5b".
     */
    fun concatWithInt(hash: Int, owner: String, name: String): String {
        return StringBuilder(owner).append(hash).append(name).toString()
    }

    fun appendViewState(paused: RecyclerView, current: StringBuilder): String {
        // This mutates current. A null adapter or layout manager is appended as "null".
        current.append(" ").append(paused.toString()).append(", adapter:").append(paused.adapter)
            .append(", layout:").append(paused.layoutManager).append(", context:").append(paused.context)
        return current.toString()
    }

    fun buildErrorMessage(stored: Exception, prefix: String, suffix: String): String {
        // The exception is appended through its toString, which gives the class name and message.
        return StringBuilder(prefix).append(stored).toString()
    }

    fun concatObject(arg: Any?, prefix: String): String {
        return StringBuilder(prefix).append(arg).toString()
    }

    /**
     * second is appended before first: ("a", 2, 1, "b") gives "a2b1".
     */
    fun concatIntPair(owner: String, second: Int, first: Int, name: String): String {
        return StringBuilder(owner).append(second).append(name).append(first).toString()
    }

    fun concatFragment(owner: String, t: Fragment, name: String): String {
        return StringBuilder(owner).append(t).append(name).toString()
    }

    fun concatTwo(name: String, suffix: String?): String {
        // A null suffix is appended as the text "null".
        return StringBuilder(name).append(suffix).toString()
    }

    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun concatFour(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    fun concatSpec(key: String, value: ValueAccessor): String {
        return StringBuilder(key).append(value).toString()
    }

    fun concatDescriptor(key: String, value: ValueEncoder): String {
        return StringBuilder(key).append(value).toString()
    }

    fun appendIntChar(builder: StringBuilder, levelType: Int, name: Char): String {
        // The returned string holds everything already in builder, not just the two new parts.
        builder.append(levelType)
        builder.append(name)
        return builder.toString()
    }

    fun appendLongString(builder: StringBuilder, at: Long, dateTime: String): String {
        builder.append(at)
        builder.append(dateTime)
        return builder.toString()
    }

    fun appendListChar(builder: StringBuilder, owner: List<*>, name: Char): String {
        builder.append(owner)
        builder.append(name)
        return builder.toString()
    }

    fun appendBoolChar(builder: StringBuilder, subject: Boolean, name: Char): String {
        builder.append(subject)
        builder.append(name)
        return builder.toString()
    }

    fun newBuilderFromParts(op: Int, minutes: Int, a: String, b: String, c: String): StringBuilder {
        // This returns the builder rather than a string, so callers can keep appending. For
        // example, (1, 2, "a", "b", "c") holds "a1b2c".
        return StringBuilder(a).append(op).append(b).append(minutes).append(c)
    }

    fun newBuilderConcat(start: String, end: String, value: String): StringBuilder {
        return StringBuilder(start).append(end).append(value)
    }

    fun singletonMap(className: Class<*>, valueOrNull: Provider<*>): HashMap<Class<*>, Provider<*>> {
        // This is a fresh, mutable HashMap, so callers may add more entries.
        return HashMap<Class<*>, Provider<*>>().apply {
            put(className, valueOrNull)
        }
    }

    fun getValueList(label: String, pathBuilder: CoreElement): List<*> {
        return pathBuilder.getValueAsArray().convertToPublic<Any?>()
    }

    fun <K, V> copyUnmodifiable(classifiedDigests: HashMap<K, V>): Map<K, V> {
        // Copying first means later changes to the argument do not show through, and the wrapper
        // rejects writes.
        return Collections.unmodifiableMap(HashMap(classifiedDigests))
    }

    /**
     * The !! throws NullPointerException when value is not a failure.
     */
    fun <V> toFailureResult(value: Result<*>): Result<V> {
        // Only the throwable carries over, so the failure can take any new type parameter V.
        return Result.failure(value.exceptionOrNull()!!)
    }

    fun getCheckedValue(ctor: FqName, label: String?, kotlin: FqName, default: String): Name {
        // This returns the last segment of kotlin; for example, "a.b.C" gives "C".
        return kotlin.shortName()
    }
}
