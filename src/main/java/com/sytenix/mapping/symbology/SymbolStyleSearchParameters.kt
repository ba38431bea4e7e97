package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSymbolStyleSearchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/** Parameters for searching a [SymbolStyle]. */
public class SymbolStyleSearchParameters {
    /**
     * Every flag and isEmpty reads and writes straight through to this core object. Only the list
     * wrappers below are cached on the Kotlin side.
     */
    internal val coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters

    /**
     * Used by the public constructors and by Factory. The core object is wrapped as given, and no
     * search values are copied out of it.
     */
    internal constructor(coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters) {
        this.coreSymbolStyleSearchParameters = coreSymbolStyleSearchParameters
    }

    /** Constructs [SymbolStyleSearchParameters] with default argument values. */
    public constructor() : this(
        coreSymbolStyleSearchParameters = CoreSymbolStyleSearchParameters()
    )

    /**
     * Constructs [SymbolStyleSearchParameters] with 'names' argument if specified.
     *
     * @param names A list of the symbol names to search for.
     */
    public constructor(
        names: Iterable<String>
    ) : this(
        coreSymbolStyleSearchParameters = CoreSymbolStyleSearchParameters()
    ) {
        (this.names as MutableCollection<String>).addAll(names)
    }

    /**
     * Holds the categories wrapper. It is built on the first read of categories and kept, so every
     * later read returns that same object.
     */
    private var _categories: MutableListImpl<String>? = null

    /** A list of [categories][SymbolStyle.categories] to search for. */
    public val categories: List<String>
        get() =
            _categories ?: coreSymbolStyleSearchParameters.categories.convertToPublic<String>().also {
                // Storing the wrapper here means convertToPublic runs only once for this instance.
                _categories = it
            }

    /**
     * Whether or not to search with strict text matching on categories. If set to true, the text
     * of each returned symbol's category must exactly match one value in categories.
     */
    public var categoriesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.categoriesStrictlyMatch
        set(value) { coreSymbolStyleSearchParameters.categoriesStrictlyMatch = value }

    /**
     * Holds the keys wrapper. It is created lazily on the first read of keys and then reused.
     */
    private var _keys: MutableListImpl<String>? = null

    /** A list of [keys][SymbolStyleSearchResult.key] to search for. */
    public val keys: List<String>
        get() = _keys ?: coreSymbolStyleSearchParameters.keys.convertToPublic<String>().also { _keys = it }

    /**
     * Whether or not to search with strict text matching on keys. If set to true, the text of
     * each returned symbol's key must exactly match one value in keys.
     */
    public var keysStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.keysStrictlyMatch
        set(value) { coreSymbolStyleSearchParameters.keysStrictlyMatch = value }

    /**
     * The names constructor reads names and casts it to MutableCollection, so the wrapper cached
     * here is what receives the caller's names. The cast only succeeds if convertToPublic returns
     * a mutable collection.
     */
    private var _names: MutableListImpl<String>? = null

    /** A list of [names][SymbolStyle.name] to search for. */
    public val names: List<String>
        get() = _names ?: coreSymbolStyleSearchParameters.names.convertToPublic<String>().also {
            // Later reads of names return this wrapper, including the one filled by the names
            // constructor.
            _names = it
        }

    /**
     * Whether or not to search with strict text matching on names. If set to true, the text of
     * each returned symbol's name must exactly match one value in names.
     */
    public var namesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.namesStrictlyMatch
        set(value) { coreSymbolStyleSearchParameters.namesStrictlyMatch = value }

    /**
     * Holds the symbolClasses wrapper. It is created on the first read and reused after that.
     */
    private var _symbolClasses: MutableListImpl<String>? = null

    /** A list of symbol classes to search for. */
    public val symbolClasses: List<String>
        get() =
            _symbolClasses ?: coreSymbolStyleSearchParameters.symbolClasses.convertToPublic<String>().also {
                _symbolClasses = it
            }

    /**
     * Whether or not to search with strict text matching on symbol classes. If set to true, the
     * text of each returned symbol's symbol class must exactly match one value in symbolClasses.
     */
    public var symbolClassesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch
        set(value) { coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch = value }

    /**
     * Holds the tags wrapper. It is created on the first read and reused after that.
     */
    private var _tags: MutableListImpl<String>? = null

    /** A list of [tags][SymbolStyle.tags] to search for. */
    public val tags: List<String>
        get() = _tags ?: coreSymbolStyleSearchParameters.tags.convertToPublic<String>().also { _tags = it }

    /**
     * Whether or not to search with strict text matching on tags. If set to true, the text of
     * each returned symbol's tag must exactly match one value in tags.
     */
    public var tagsStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.tagsStrictlyMatch
        set(value) { coreSymbolStyleSearchParameters.tagsStrictlyMatch = value }

    /**
     * Indicates `true` if there are no search parameters set.
     */
    public val isEmpty: Boolean
        get() = coreSymbolStyleSearchParameters.isEmpty

    /**
     * Builds public parameter objects around existing core objects through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreSymbolStyleSearchParameters, SymbolStyleSearchParameters>(::SymbolStyleSearchParameters)
}
