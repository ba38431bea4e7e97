package com.sytenix.geotriggers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggersInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Loadable wrapper around the core geotriggers info, exposing its collection of geotriggers.
 */
public class GeotriggersInfo internal constructor(
    internal val coreGeotriggersInfo: CoreGeotriggersInfo
): Loadable {

    /** The geotriggers held by this info, wrapped lazily from the core collection. */
    public val geotriggers: List<Geotrigger> get() = _geotriggers ?: coreGeotriggersInfo.geotriggers.convertToPublic<Geotrigger>().also {
        // Cache the wrapper so repeated reads return the same list instance instead of re-wrapping
        // the core collection.
        _geotriggers = it
    }
    private var _geotriggers: List<Geotrigger>? = null

    override val loadStatus
        get() = loadableImpl.loadStatus

    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    override fun cancelLoad() { loadableImpl.cancelLoad() }

    /**
     * Load status, load, retry and cancel are all delegated to this helper, which drives the
     * loading of the core object.
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreGeotriggersInfo)

    public object Factory: WrappingFactory<CoreGeotriggersInfo, GeotriggersInfo>(::GeotriggersInfo)
}
