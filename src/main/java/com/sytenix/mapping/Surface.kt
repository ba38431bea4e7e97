package com.sytenix.mapping

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSurface
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.BackgroundGrid
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * The Surface manages the properties governing the display of elevation data, including its
 * [ElevationSource] list.
 */
public class Surface internal constructor(internal val coreSurface: CoreSurface) : Loadable {

    /**
     * The no-argument constructor makes a fresh core surface, which this wrapper then holds for
     * its lifetime.
     */
    public constructor() : this(CoreSurface())

    /**
     * Load status, loading, retrying and cancelling all go through this delegate, which acts on
     * the same core surface.
     */
    private val loadableDelegate = LoadableImplWithCore(coreSurface)

    private var _backgroundGrid: BackgroundGrid? = null

    /**
     * The settings for the background grid of this [Surface].
     */
    public var backgroundGrid: BackgroundGrid
        get() {
            // The wrapper is built on first read and cached, so later reads return the same
            // instance. The `!!` assumes the core surface always has a grid.
            if (_backgroundGrid == null) {
                _backgroundGrid =
                    BackgroundGrid.Factory.convertToPublic(coreSurface.backgroundGrid)!!
            }
            return _backgroundGrid!!
        }
        set(value) {
            // The given wrapper is cached before its core object is pushed down, so the next read
            // returns this same instance without converting again.
            _backgroundGrid = value
            coreSurface.backgroundGrid = value.coreBackgroundGrid
        }

    /**
     * The elevation exaggeration factor of this [Surface].
     */
    public var elevationExaggeration: Float
        get() = coreSurface.elevationExaggeration
        set(value) {
            coreSurface.elevationExaggeration = value
        }

    private var _elevationSources: MutableListImpl<ElevationSource>? = null

    /**
     * The elevation sources governing the displayed ground elevation data for this [Surface].
     * The list is created from the core surface on first access and reused afterwards.
     */
    public val elevationSources: List<ElevationSource>
        get() {
            // Built once and then reused, so every caller sees the same list wrapper over the core
            // collection.
            if (_elevationSources == null) {
                _elevationSources = coreSurface.elevationSources.convertToPublic()
            }
            return _elevationSources!!
        }

    override public val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    public override suspend fun retryLoad(): Result<Unit> =
        loadableDelegate.retryLoad()

    /**
     * The name of this [Surface].
     */
    public var name: String
        get() = coreSurface.name
        set(value) {
            coreSurface.name = value
        }

    /**
     * The NavigationConstraint for this [Surface].
     *
     * @see [NavigationConstraint]
     */
    public var navigationConstraint: NavigationConstraint
        get() = NavigationConstraint.Factory.convertToPublic(coreSurface.navigationConstraint)
        set(value) {
            coreSurface.navigationConstraint = value.coreNavigationConstraint
        }

    /**
     * The opacity of this [Surface].
     */
    public var opacity: Float
        get() = coreSurface.opacity
        set(value) {
            coreSurface.opacity = value
        }

    /**
     * A Boolean indicating if this [Surface] is enabled.
     */
    public var isEnabled: Boolean
        get() = coreSurface.isEnabled
        set(value) {
            coreSurface.isEnabled = value
        }

    /**
     * Gets the elevation at the provided [Point].
     */
    public suspend fun getElevation(point: Point): Result<Double> {
        // runCatching also catches CancellationException. That is why the exception is checked
        // below rather than returned inside the Result.
        val result = runCatching {
            val coreWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSurface.getElevationAsync(point.corePoint))!!
            // The core task yields a generic element, and its 64-bit float value becomes the
            // elevation.
            coreWrapper.await { coreElement ->
                coreElement.valueAsFloat64
            }
        }
        // Cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    override public suspend fun load(): Result<Unit> =
        loadableDelegate.load()

    public override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    /**
     * Wraps existing core surfaces through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreSurface, Surface>(::Surface)
}
