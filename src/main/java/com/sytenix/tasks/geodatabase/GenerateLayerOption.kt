package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A representation of a layer to generate in the offline database.
 *
 * @see [layerId]
 * @see [includeRelated]
 * @see [queryOption]
 * @see [useGeometry]
 * @see [whereClause]
 */
public class GenerateLayerOption internal constructor(
    internal val coreGenerateLayerOption: CoreGenerateLayerOption
) {


    /**
     *  Initialize a new LayerOption object with default values.
     *  Use the setters to initialize the values.
     */
    public constructor(layerId: Long = 0) : this(CoreGenerateLayerOption(layerId))

    /**
     * Initialize a new [GenerateLayerOption] with [layerId] and [includeRelated] values.
     */
    public constructor(layerId: Long, includeRelated: Boolean) : this(
        CoreGenerateLayerOption(
            layerId,
            includeRelated
        )
    )

    /**
     * Initialize a new [GenerateLayerOption] with [layerId] and [whereClause] values.
     */
    public constructor(layerId: Long, whereClause: String) : this(
        CoreGenerateLayerOption(
            layerId,
            whereClause
        )
    )

    /**
     * Unlike the internal factories beside it, this one is public and is a plain
     * `WrappingFactory`; the constructor it uses takes only the core object.
     */
    public object Factory : WrappingFactory<CoreGenerateLayerOption, GenerateLayerOption>(::GenerateLayerOption)

    /** Creates a clone of this [GenerateLayerOption]. */
    public fun clone(): GenerateLayerOption {
        // `!!` throws if the factory returns `null` for the cloned core object.
        return GenerateLayerOption.Factory.convertToPublic(coreGenerateLayerOption.clone())!!
    }

    /** Determines whether or not to include related tables in the sync geodatabase. */
    public var includeRelated: Boolean
        get() = coreGenerateLayerOption.includeRelated
        set(value) {
            // All state lives in the core object, so a clone is independent only because `clone()`
            // copies the core object.
            coreGenerateLayerOption.includeRelated = value
        }

    /** Gets or sets the layer id. */
    public var layerId: Long
        get() = coreGenerateLayerOption.layerId
        set(value) {
            // The no-argument constructor leaves this at 0 until it is set here.
            coreGenerateLayerOption.layerId = value
        }

    /** Gets or sets the query option for the layer. */
    public var queryOption: GenerateLayerQueryOption
        get() = coreGenerateLayerOption.queryOption.run {
            // Converted on every read, so the result always reflects the current core value.
            GenerateLayerQueryOption.Factory.convertToPublic(this)
        }
        set(value) {
            // Only the core value is stored; nothing is cached in the wrapper.
            coreGenerateLayerOption.queryOption = value.coreGenerateLayerQueryOption
        }

    /** Determines whether or not to use geometry predicate. */
    public var useGeometry: Boolean
        get() = coreGenerateLayerOption.useGeometry
        set(value) {
            coreGenerateLayerOption.useGeometry = value
        }

    /** Gets or sets where clause. */
    public var whereClause: String
        get() = coreGenerateLayerOption.whereClause
        set(value) {
            coreGenerateLayerOption.whereClause = value
        }
}
