/*
 * Small stand-alone helpers for building strings, lowercasing text, getting an inflater, wrapping
 * a Dagger provider and collecting Kotlin classes. They share no state, so they can be called in
 * any order.
 */
package app.util2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.SingletonComponentImpl
import app.di.ServiceFactory
import dagger.internal.DoubleCheck
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.internal.ReflectionFactory

object Helpers {

    fun inflate(parent: ViewGroup, parameterName: String): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    fun Class<*>.appendCanonicalName(stringBuilder: StringBuilder): String {
        return stringBuilder.append(this.canonicalName).toString()
    }

    @JvmStatic
    fun concat(text: String, text2: String): String {
        return text + text2
    }

    @JvmStatic
    fun concat(text: String, text2: String, text3: String): String {
        return text + text2 + text3
    }

    fun StringBuilder.appendTwo(text: String, text2: String): String {
        return append(text).append(text2).toString()
    }

    fun toLowerCaseIn(
        locale: Locale, localeName: String, text: String,
        targetLocale: Locale, resultName: String,
    ): String {
        // The lowercasing follows targetLocale, so "TITLE" with a Turkish locale becomes "tıtle",
        // with a dotless i.
        return text.lowercase(targetLocale)
    }

    fun newBuilderWithInt(level: Int, s: String, s2: String): StringBuilder {
        // The number sits between the two strings, so newBuilderWithInt(3, "a", "b") holds "a3b".
        return newBuilder(s).append(level).append(s2)
    }

    fun newBuilder(arg: String): StringBuilder {
        return StringBuilder().append(arg)
    }

    fun newBuilderPair(arg: String, arg2: String): StringBuilder {
        return StringBuilder().append(arg).append(arg2)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> SingletonComponentImpl.toFlow(index: Int): Provider<T> {
        // DoubleCheck.provider memoises the factory: the first get() builds the value for this
        // index, and later calls return that same instance.
        return DoubleCheck.provider(ServiceFactory(this, index, 1) as Provider<T>)
    }

    fun addClasses(
        classPick: ReflectionFactory, theClass1: Class<*>,
        set: LinkedHashSet<Any?>,
        theClass2: Class<*>, theClass3: Class<*>,
    ) {
        // Each class is turned into a KClass by the reflection factory. Because the set is a
        // LinkedHashSet, a repeated class is added once and insertion order is kept.
        set.add(classPick.getOrCreateKotlinClass(theClass1))
        set.add(classPick.getOrCreateKotlinClass(theClass2))
        set.add(classPick.getOrCreateKotlinClass(theClass3))
    }
}
