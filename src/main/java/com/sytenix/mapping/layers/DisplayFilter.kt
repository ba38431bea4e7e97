package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.internal.jni.CoreDisplayFilterType

/**
 * Defines a display filter used to select specific features.
 */
public sealed class DisplayFilter protected constructor(
    internal val coreDisplayFilter: CoreDisplayFilter,
    addToCache: Boolean
) {

    /**
     * Registers this wrapper, so a core filter that comes back from the core maps to this
     * instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDisplayFilter, this)
        }
    }

    /**
     * Creates a display filter with a name and a where clause.
     *
     * @param name The name of the `DisplayFilter`.
     * @param whereClause The SQL WHERE clause used to filter objects of this type.
     * @return A new instance of a class that subclasses `DisplayFilter`.
     */
    public companion object {
        /**
         * The constructor is private, so this is the public way to create a filter. It always
         * returns the private implementation.
         */
        public fun createWithNameAndWhereClause(name: String, whereClause: String): DisplayFilter {
            return DisplayFilterImpl(name, whereClause)
        }
    }

    /**
     * The identifier of the `DisplayFilter`.
     */
    public val filterId: String
        get() = coreDisplayFilter.getFilterId()

    /**
     * The name of the `DisplayFilter`.
     */
    public var name: String
        get() = coreDisplayFilter.getName()
        set(value) {
            // There is no local copy. Reads and writes go straight to the core filter, so getters
            // always reflect its current state.
            coreDisplayFilter.setName(value)
        }

    /**
     * Returns the object type of the DisplayFilter.
     */
    internal val objectType: DisplayFilterType
        get() = DisplayFilterType.Factory.convertToPublic(coreDisplayFilter.getObjectType())

    /**
     * The SQL WHERE clause used to filter objects of this type.
     */
    public var whereClause: String
        get() = coreDisplayFilter.getWhereClause()
        set(value) {
            coreDisplayFilter.setWhereClause(value)
        }

    /**
     * A concrete implementation of `DisplayFilter`.
     */
    internal class DisplayFilterImpl(coreDisplayFilter: CoreDisplayFilter, addToCache: Boolean):
        DisplayFilter(coreDisplayFilter, addToCache) {
        constructor(name: String, whereClause: String) : this(CoreDisplayFilter(name, whereClause), true)
    }

    /**
     * Converts core filters to their public DisplayFilter wrappers.
     */
    public object Factory: DisplayFilterFactory()
}
