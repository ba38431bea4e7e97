/*
 * Exposes a native dictionary as a Kotlin MutableMap, converting keys and values across the JNI
 * boundary with two conversion functions that default to ones built from the dictionary's key and
 * value types. Reads check a local cache before the core dictionary and store what they fetch,
 * while writes update the cache and then the core. The entries view and its iterator route every
 * read and write back through the outer map, holding only a snapshot of the core keys and the
 * current entry's native key. Native elements created for a call are closed by use when it
 * finishes.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import java.util.ConcurrentModificationException

/**
 * Implementation of [MutableMap] backed by a [CoreDictionary].
 *
 * Performs conversion to and from internal types at the border, with a cache
 * of already-created values to mitigate overhead of repeated calls over JNI.
 */
internal class MutableDictionaryImpl<K : Any, V>(
    internal val coreDictionary: CoreDictionary,
    private val convertKeyToInternal: (K) -> CoreElement = coreDictionary.keyType.toElementLambda(),
    private val convertValueToInternal: (V) -> CoreElement = coreDictionary.valueType.toElementLambda()
) : AbstractMutableMap<K, V>() {

    /** Cache of values already added to or retrieved from the underlying core dictionary. */
    private val cache: MutableMap<K, V> = mutableMapOf()

    /**
     * Read from the core on every call, so it counts entries that were never loaded into the
     * cache.
     */
    override val size get() = coreDictionary.size.toInt()

    /** Get a value from the core using the given [key]. */
    private fun getFromCore(key: CoreElement): V? {
        return coreDictionary.at(key)?.use {
            it.convertToPublic()
        }
    }

    /** This method returns the value associated with the specified key in the dictionary. */
    override fun get(key: K): V? {
        if (key == null) return null  // not a legal key
        // A cache hit skips the JNI lookup; a cached null value is not treated as a hit and falls
        // through to the core.
        cache[key]?.let { return it }
        return convertKeyToInternal(key).use { coreKey ->
            coreDictionary.at(coreKey)?.use {
                val value = it.convertToPublic<V>()
                cache[key] = value
                value
            }
        }
    }

    override fun remove(key: K): V? {
        if (key == null) return null  // not a legal key
        // The previous value comes from the cache, or from the core before the core entry is
        // removed, so it can still be returned.
        return convertKeyToInternal(key).use { coreKey ->
            val value = cache.remove(key) ?: getFromCore(coreKey)
            coreDictionary.remove(coreKey)
            value
        }
    }

    override fun clear() {
        // Clear the values from the cache:
        cache.clear()
        // Clear the key-value mapping from the collection:
        coreDictionary.removeAll()
    }

    /** Clear the cache but don't modify the collection. */
    fun clearCache() = cache.clear()

    override fun containsKey(key: K): Boolean {
        if (key == null) return false  // not a legal key
        if (cache.containsKey(key)) return true
        return convertKeyToInternal(key).use { coreDictionary.contains(it) }
    }

    /**
     * This method places a specified key-value pair in the dictionary. If the key was already in the
     * dictionary, the value is replaced. If not, a new key-value pair is added.
     */
    override fun put(key: K, value: V): V? {
        // The cache is updated first; if it held no earlier value, the core is read before
        // replace, so a key known only to the core returns its old core value.
        return convertKeyToInternal(key).use { coreKey ->
            val previousValue = cache.put(key, value) ?: getFromCore(coreKey)
            convertValueToInternal(value).use { coreValue ->
                coreDictionary.replace(coreKey, coreValue)
            }
            previousValue
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MutableSetImpl()

    inner class MutableSetImpl : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

        override val size: Int
            get() = this@MutableDictionaryImpl.size

        // Returns false only for an identical key-value pair; a key present with another value is
        // overwritten by put and true is returned.
        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
            return if (contains(element)) false
            else {
                this@MutableDictionaryImpl.put(element.key, element.value)
                true
            }
        }

        override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
            val value = this@MutableDictionaryImpl[element.key]
            // A null from get means either a missing key or a stored null, so containsKey decides:
            // an entry (k, null) matches only if k is present.
            return if (value == null) {
                element.value == null && this@MutableDictionaryImpl.containsKey(element.key)
            } else {
                value == element.value
            }
        }

        override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
            return if (contains(element)) {
                this@MutableDictionaryImpl.remove(element.key)
                true
            } else false
        }

        override fun clear() {
            this@MutableDictionaryImpl.clear()
        }

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
            return MutableIteratorImpl()
        }

        inner class MutableIteratorImpl : MutableIterator<MutableMap.MutableEntry<K, V>> {

            /**
             * Keys are fetched once, on the first hasNext or next, and the count is fixed from
             * that array; with 3 keys, positions 0 to 2 are returned and hasNext is false at 3.
             */
            val coreKeys: CoreArray by lazy { coreDictionary.keys }
            private val size: Long by lazy { coreKeys.size }
            private var currentPos = 0
            private var currentEntry: MutableEntryImpl? = null

            override fun hasNext(): Boolean {
                return currentPos < size
            }

            override fun next(): MutableMap.MutableEntry<K, V> {
                if (!hasNext()) throw NoSuchElementException("Iterator has no more elements left.")
                // Only the newest entry keeps its native key; older entries convert their public
                // key again whenever they need the core.
                currentEntry?.dispose()
                val newEntry: MutableEntryImpl = MutableEntryImpl(coreKeys.at(currentPos.toLong()))
                currentEntry = newEntry
                currentPos++
                return newEntry
            }

            /**
             * Removes the last returned entry from cache and core, then drops it, so a second call
             * before next does nothing.
             */
            override fun remove() {
                currentEntry?.apply {
                    remove()
                    dispose()
                }
                currentEntry = null
            }
        }

        // The key is converted once at construction; the value is looked up on each read, cache
        // first.
        inner class MutableEntryImpl(coreKey: CoreElement) : MutableMap.MutableEntry<K, V> {

            private var coreKey: CoreElement? = coreKey

            override val key: K = coreKey.convertToPublic()

            override val value: V
                get() {
                    val coreKey = coreKey
                    // On a cache miss the held native key is used, or, after dispose, a fresh one
                    // is converted from key and closed afterwards.
                    return cache[key] ?: if (coreKey == null) {
                        convertKeyToInternal(key).use { coreKey ->
                            getFromCoreAndCacheOrThrowIfNotPresent(key, coreKey)
                        }
                    } else getFromCoreAndCacheOrThrowIfNotPresent(key, coreKey)
                }

            private fun getFromCoreAndCacheOrThrowIfNotPresent(
                key: K,
                coreKey: CoreElement
            ): V {
                // A missing value means the key was removed after the key array was taken,
                // reported as concurrent modification.
                val coreValue = coreDictionary.at(coreKey)
                    ?: throw ConcurrentModificationException("There is no value associated with the " +
                            "key $key in the dictionary. This may be due to concurrent modification " +
                            "of the dictionary's contents.")
                return coreValue.use {
                    val value = it.convertToPublic<V>()
                    cache[key] = value
                    value
                }
            }

            override fun setValue(newValue: V): V {
                // The old value is read before writing, so a key gone from the core throws here
                // before the cache or core changes.
                val oldValue = value
                cache[key] = newValue
                convertValueToInternal(newValue).use { coreValue ->
                    coreKey?.let {
                        coreDictionary.replace(it, coreValue)
                    } ?: convertKeyToInternal(key).use { coreKey ->
                        coreDictionary.replace(coreKey, coreValue)
                    }
                }
                return oldValue
            }

            override fun toString() = "$key=$value"

            fun remove() {
                cache.remove(key)
                coreKey?.let {
                    coreDictionary.remove(it)
                } ?: run {
                    convertKeyToInternal(key).use { coreKey ->
                        coreDictionary.remove(coreKey)
                    }
                }
            }

            /**
             * Closes the native key; setting it to null makes repeat calls do nothing and makes
             * later lookups convert key again.
             */
            fun dispose() {
                coreKey?.dispose()
                coreKey = null
            }
        }
    }
}

/** Returns a [MutableMap] backed by a [CoreDictionary]. */
internal fun <K : Any, V> CoreDictionary.convertToPublic(): MutableDictionaryImpl<K, V> =
    MutableDictionaryImpl(this)
