package com.sytenix.mapping.kml

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreKMLDataset
import com.sytenix.internal.jni.CoreOnKMLNetworkLinkMessageReceivedCallbackListener
import com.sytenix.internal.jni.CoreOnKMLNodeBalloonVisibilityChangedCallbackListener
import com.sytenix.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A [KmlDataset] is a collection of KML nodes.
 *
 * Each KML node can be represented by subclasses of KmlNode (e.g. KmlFolder).
 */
public class KmlDataset internal constructor(
    coreKmlDataset: CoreKMLDataset,
    addToCache: Boolean
) : Loadable {

    /**
     * Load state and load, retry and cancel all delegate to this helper, which wraps the same core
     * dataset as coreKmlDataset.
     */
    private val loadable: LoadableImplWithCore = LoadableImplWithCore(coreKmlDataset)

    /**
     * Creates a KML dataset from the provided KML node. This dataset may be loaded using the [load] method.
     *
     * @param rootNode the root KML node
     */
    public constructor(rootNode: KmlNode) : this(CoreKMLDataset(rootNode.coreKmlNode), true)

    /**
     * Creates a KML dataset from the provided URI. This dataset can be loaded using the [load] method.
     *
     * @param uri the URI of the dataset
     */
    public constructor(uri: String) : this(CoreKMLDataset(uri), true)

    /**
     * The core instance.
     */
    internal val coreKmlDataset: CoreKMLDataset = coreKmlDataset

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    override suspend fun load(): Result<Unit> {
        return loadable.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadable.retryLoad()
    }

    override fun cancelLoad() {
        loadable.cancelLoad()
    }

    /**
     * The unbounded extra buffer with DROP_OLDEST means tryEmit from a core callback never
     * suspends or fails. With no replay, events raised while nothing collects are not kept.
     */
    private val _kmlNetworkLinkMessageReceived: MutableSharedFlow<KmlDatasetKmlNetworkLinkMessageReceived> =
        MutableSharedFlow(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    public val kmlNetworkLinkMessageReceived: SharedFlow<KmlDatasetKmlNetworkLinkMessageReceived> =
        _kmlNetworkLinkMessageReceived.asSharedFlow()

    /**
     * Occurs when a message is received from a network link.
     *
     * [kmlNetworkLinkMessageReceived] Contains details about the link sending the KML and the KML content that is received.
     */
    private val kmlNetworkLinkMessageReceivedCallbackListener =
        CoreOnKMLNetworkLinkMessageReceivedCallbackListener { link, message ->
            val publicLink = KmlNetworkLink.Factory.convertToPublic(link)!!
            // tryEmit is used because the callback is not a suspending context; the buffer above
            // makes it succeed.
            _kmlNetworkLinkMessageReceived.tryEmit(
                KmlDatasetKmlNetworkLinkMessageReceived(
                    publicLink,
                    message
                )
            )
        }

    private val _kmlNodeBalloonVisibilityChanged: MutableSharedFlow<KmlDatasetKmlNodeBalloonVisibilityChanged> =
        MutableSharedFlow(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Occurs when the visibility of a KML node's balloon changes.
     */
    public val kmlNodeBalloonVisibilityChanged: SharedFlow<KmlDatasetKmlNodeBalloonVisibilityChanged> =
        _kmlNodeBalloonVisibilityChanged.asSharedFlow()

    /**
     * The !! inside throws if the core node cannot be converted to a public KmlNode.
     */
    private val kmlNodeBalloonVisibilityChangedCallbackListener =
        CoreOnKMLNodeBalloonVisibilityChangedCallbackListener { node, balloonVisibility ->
            val publicKmlNode = KmlNode.Factory.convertToPublic(node)!!
            _kmlNodeBalloonVisibilityChanged.tryEmit(
                KmlDatasetKmlNodeBalloonVisibilityChanged(
                    publicKmlNode,
                    balloonVisibility
                )
            )
        }

    private val _kmlNodeRefreshStatusChanged: MutableSharedFlow<KmlDatasetKmlNodeRefreshStatusChanged> =
        MutableSharedFlow(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Occurs when the refresh status of a KML node changes.
     *
     * The refresh status carries the node's refresh error, if there is one.
     */
    public val kmlNodeRefreshStatusChanged: SharedFlow<KmlDatasetKmlNodeRefreshStatusChanged> =
        _kmlNodeRefreshStatusChanged.asSharedFlow()

    private val kmlNodeRefreshStatusChangedCallbackListener =
        CoreOnKMLNodeRefreshStatusChangedCallbackListener { node, refreshStatus ->
            val publicKmlNode = KmlNode.Factory.convertToPublic(node)!!
            // The refresh error is read from the node when the callback fires, not passed in with
            // the status.
            _kmlNodeRefreshStatusChanged.tryEmit(
                KmlDatasetKmlNodeRefreshStatusChanged(
                    publicKmlNode,
                    KmlRefreshStatus.Factory.convertToPublic(
                        refreshStatus,
                        node.refreshError?.convertToPublic()
                    )
                )
            )
        }

    /**
     * Retrieves the root KML nodes of the dataset.
     */
    public fun getRootNodes(): List<KmlNode> {
        // Converts the core list on each call; the wrapper holds no list of its own.
        return coreKmlDataset.getRootNodes().convertToPublic()
    }

    /**
     * The URI of the dataset.
     */
    public fun getUri(): String? {
        return coreKmlDataset.getURI()
    }

    /**
     * This block must stay below the listener properties: initializers run in source order, so
     * moving it up would register listeners that are still null.
     */
    init {
        // Public constructors pass true so Factory maps this core dataset back to this wrapper;
        // Factory itself calls the constructor with its own flag.
        if (addToCache) {
            Factory.cache(coreKmlDataset, this)
        }
        coreKmlDataset.setKMLNetworkLinkMessageReceivedCallback(
            kmlNetworkLinkMessageReceivedCallbackListener
        )
        coreKmlDataset.setKMLNodeBalloonVisibilityChangedCallback(
            kmlNodeBalloonVisibilityChangedCallbackListener
        )
        coreKmlDataset.setKMLNodeRefreshStatusChangedCallback(
            kmlNodeRefreshStatusChangedCallbackListener
        )
    }

    /**
     * Builds wrappers through the two-argument constructor; Factory.cache above registers
     * instances made by the public constructors.
     */
    internal object Factory :
        WrapperCachingFactory<CoreKMLDataset, KmlDataset>(::KmlDataset)
}
