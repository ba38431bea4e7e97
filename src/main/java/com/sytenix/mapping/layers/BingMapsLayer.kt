package com.sytenix.mapping.layers

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CorePortalCreatedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.portal.Portal
import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A layer that displays Bing maps tiles.
 *
 * You can create a BingMapsLayer by providing either a [Portal] from which the Bing maps API key
 * is retrieved or your Bing maps API key, together with a [BingMapsLayerStyle].
 */
public class BingMapsLayer internal constructor (
    private val coreBingMapsLayer: CoreBingMapsLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreBingMapsLayer) {

    /**
     * Creates a BingMapsLayer based on the provided [portal] and [style].
     * The Bing maps API key is retrieved from [portal].
     *
     * @param portal the portal that provides access to the Bing maps API
     * @param style style of Bing maps to display
     */
    public constructor(
        portal: Portal,
        style: BingMapsLayerStyle
    ) : this(CoreBingMapsLayer(portal.corePortal, style.coreBingMapsLayerStyle), true) {
        // This runs after all property initializers, including `_portal = null`, so the stored
        // portal is not reset and the getter returns this same instance.
        this._portal = portal
    }

    /**
     * Creates a BingMapsLayer based on the provided [bingMapsKey] and [style].
     *
     * @param bingMapsKey the Bing maps API key
     * @param style style of Bing maps to display
     */
    public constructor(
        bingMapsKey: String,
        style: BingMapsLayerStyle
    ) : this(CoreBingMapsLayer(bingMapsKey, style.coreBingMapsLayerStyle), true)

    // Private flow is the backing for the internal flow below.
    // MutableSharedFlow.tryEmit() will only be called inside the listener callback
    // and the DROP_OLDEST buffer strategy means the emit will never block.
    private val _keyPortalCreated = MutableSharedFlow<Portal>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Gets the Portal object which will cause the Bing Maps API key to be fetched.
     */
    @get:JvmSynthetic
    internal val keyPortalCreated = _keyPortalCreated.asSharedFlow()

    /**
     * The flow has no replay, so a collector sees only portals created after it subscribes.
     */
    private val keyPortalCreatedCallbackListener = CorePortalCreatedCallbackListener { p ->
        _keyPortalCreated.tryEmit(Portal.Factory.convertToPublic(p)!!)
    }

    /**
     * This block must stay below the listener declaration because initializers run in order, and
     * above it the listener would still be null when assigned.
     */
    init {
        if (addToCache) {
            Factory.cache(coreBingMapsLayer, this)
        }
        coreBingMapsLayer.keyPortalCreatedCallback = keyPortalCreatedCallbackListener
    }

    /**
     * The Bing maps API key.
     */
    public var key: String
        get() = coreBingMapsLayer.key
        set(value) { coreBingMapsLayer.key = value }

    private var _locale: Locale? = null

    /**
     * The locale used to display map labels.
     */
    public var locale: Locale
        get() = _locale ?: Locale.forLanguageTag(coreBingMapsLayer.culture).also { _locale = it }
        set(value) {
            // The getter returns the exact Locale set here, while the core receives the culture
            // string derived from it.
            _locale = value
            coreBingMapsLayer.culture = value.determineCultureWithNewIso()
        }

    /**
     * The portal used to provide access to the Bing maps API.
     *
     * If the layer was created using a Portal, then this property refers to that Portal.
     */
    private var _portal: Portal? = null
    /**
     * A null conversion result is stored too, but `?:` treats it as a miss, so the core is asked
     * again on the next read.
     */
    public val portal: Portal?
        get() = _portal ?: Portal.Factory.convertToPublic(coreBingMapsLayer.portal).also {
            _portal = it
        }

    /**
     * The style of Bing maps to display.
     */
    public val style: BingMapsLayerStyle
        get() = BingMapsLayerStyle.Factory.convertToPublic(coreBingMapsLayer.style)

    /**
     * The cloned core layer gets its own wrapper through the Factory.
     */
    override fun clone(): BingMapsLayer {
        return Factory.convertToPublic(coreBingMapsLayer.clone() as CoreBingMapsLayer)!!
    }

    /** @suppress */
    public object Factory : WrapperCachingFactory<CoreBingMapsLayer, BingMapsLayer>(
        ::BingMapsLayer
    )
}
