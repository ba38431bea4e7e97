package com.sytenix.mapping.symbology

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * A model point symbol for the [Scene].
 */
public class ModelSceneSymbol internal constructor(
    internal val coreModelSceneSymbol: CoreModelSceneSymbol,
    addToCache: Boolean
) : MarkerSceneSymbol(coreModelSceneSymbol), Loadable {

    /**
     * Loading state and operations are handed to a helper bound to the same core symbol.
     */
    private val loadableImpl = LoadableImplWithCore(coreModelSceneSymbol)

    init {
        // Registers this wrapper with Factory under its core object, so converting that core gives
        // back this instance instead of a new one. Both public constructors pass true.
        if (addToCache) {
            Factory.cache(coreModelSceneSymbol, this)
        }
    }

    /**
     * Wraps a clone of the core symbol, and !! assumes Factory always yields a wrapper for it.
     */
    public override fun clone(): ModelSceneSymbol =
        Factory.convertToPublic(coreModelSceneSymbol.clone() as CoreModelSceneSymbol)!!

    /**
     * Creates a model scene symbol with the specified URI.
     */
    public constructor(
        uri: String
    ) : this(CoreModelSceneSymbol(uri), addToCache = true)

    /**
     * Creates a model scene symbol with the specified URI and scale.
     */
    public constructor(
        uri: String,
        scale: Float
    ) : this(CoreModelSceneSymbol(uri, scale), addToCache = true)

    /**
     * Cancels the current loading process.
     */
    public override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The [LoadStatus] of the model scene symbol.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Specifies if the symbol size is represented in scene units or world units.
     */
    public var symbolSizeUnits: SymbolSizeUnits
        get() = SymbolSizeUnits.Factory.convertToPublic(coreModelSceneSymbol.symbolSizeUnits)
        set(value) {
            coreModelSceneSymbol.symbolSizeUnits = value.coreSymbolSizeUnits
        }
    /**
     * The URI to the symbol's model file.
     */

    public val uri: String
        get() = coreModelSceneSymbol.uri

    /**
     * Loads this model.
     */
    public override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Retries loading this model.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Factory builds wrappers for core symbols on demand and passes through whether each new
     * wrapper should register itself in the cache.
     */
    public companion object Factory : WrapperCachingFactory<CoreModelSceneSymbol, ModelSceneSymbol>(
        { coreModelSceneSymbol, addToCache ->
            ModelSceneSymbol(
                coreModelSceneSymbol,
                addToCache
            )
        }
    )
}
