package com.sytenix.mapping

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRasterElevationSource
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Raster elevation source allows you to create elevation source from local raster files of
 * supported formats.
 *
 * @param coreRasterElevationSource the raster elevation source
 * @param addToCache true for adding this instance to the cache
 */
public class RasterElevationSource internal constructor(
    internal val coreRasterElevationSource: CoreRasterElevationSource,
    addToCache: Boolean
) : ElevationSource(
    coreElevationSource = coreRasterElevationSource
) {

    /**
     * Only wrappers created with addToCache register with the factory, so later lookups for the
     * same core object return this instance. The public constructor always passes true, including
     * for an empty path list.
     */
    init {
        if (addToCache) Factory.cache(coreRasterElevationSource, this)
    }

    /**
     * Creates a raster elevation source from the given file paths.
     */
    public constructor(
        filePaths: Iterable<String> = ArrayList()
    ) : this(
        CoreRasterElevationSource(
            filePaths.createCoreVector(
                CoreElementType.STRING
            )
        ),
        true
    )

    /**
     * An internal collection of elevation source file references.
     */
    private lateinit var _filePaths: MutableListImpl<String>

    /**
     * A collection of elevation source file paths.
     */
    public val filePaths: List<String>
        get() {
            // The list is converted lazily on first read and then reused, so later reads return
            // the same list instance. This differs from fullExtent, whose getter converts again
            // while the cached value is null.
            if (!::_filePaths.isInitialized) {
                _filePaths = coreRasterElevationSource.filePaths.convertToPublic()
            }
            return _filePaths
        }

    /**
     * An internal full extent of the elevation source expressed in geographic coordinates.
     */
    private var _fullExtent: Envelope? = null

    /**
     * The full extent of the elevation source expressed in geographic coordinates.
     */
    public val fullExtent: Envelope?
        get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreRasterElevationSource.fullExtent).also { fullExtent ->
            _fullExtent = fullExtent
        }

    /**
     * Factory for caching and creating [RasterElevationSource] instances from core objects.
     */
    internal object Factory :
        WrapperCachingFactory<CoreRasterElevationSource, RasterElevationSource>(
            creator = ::RasterElevationSource
        )
}
