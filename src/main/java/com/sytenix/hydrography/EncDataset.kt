package com.sytenix.hydrography

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreENCDataset
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a marine ENC data set. Defines basic metadata of the data set,
 * such as name, description, spatial extent.
 */
public class EncDataset internal constructor(
    internal val coreEncDataset: CoreENCDataset
) {
    /**
     * Builds a new core data set instead of wrapping an existing one.
     */
    public constructor() : this(CoreENCDataset())

    /**
     * Indicates whether the ENC data set is authorized. (read-only)
     */
    public val authorized: Boolean get() = coreEncDataset.authorized

    /**
     * Data set description. (read-only)
     */
    public val description: String get() = coreEncDataset.description

    /**
     * Holds the Envelope converted on the first read of extent. It is never cleared, so later
     * reads return that same instance.
     */
    private var _extent: Envelope? = null
    /**
     * The spatial extent of the ENC data set. (read-only)
     */
    public val extent: Envelope get() = _extent ?: Envelope.Factory.convertToPublic(coreEncDataset.extent)!!.also { _extent = it }

    /**
     * Data set name. (read-only)
     */
    public val name: String get() = coreEncDataset.name

    /**
     * Volume name. (read-only)
     */
    public val volumeName: String get() = coreEncDataset.volumeName

    /**
     * Gives the wrapping factory the internal constructor, so it can wrap an existing core data
     * set.
     */
    internal companion object Factory: WrappingFactory<CoreENCDataset, EncDataset>(::EncDataset)
}
