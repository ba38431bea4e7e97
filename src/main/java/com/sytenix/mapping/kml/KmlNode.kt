package com.sytenix.mapping.kml

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreIconUpdatedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener
import com.sytenix.mapping.TimeExtent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.CancellationException

/**
 * An abstract representation of a KML element.
 */
public sealed class KmlNode(internal val coreKmlNode: CoreKMLNode) {
    /** The address of this node. */
    public var address: String
        get() = coreKmlNode.address
        set(value) {
            coreKmlNode.setAddress(value)
        }

    private var _extent: Envelope? = null

    /** The extent of the node. */
    public val extent: Envelope?
        get() {
            // The wrapper is built on first read and cached, so every later read returns the same
            // instance. A null from the core node is not cached, so the core node is asked again
            // on each read until it returns an extent.
            if (_extent == null) {
                _extent = Envelope.Factory.convertToPublic(coreKmlNode.extent)
            }
            return _extent
        }

    private var _highlightStyle: KmlStyle? = null

    /** The style to apply when the KML node is highlighted. */
    public var highlightStyle: KmlStyle?
        get() {
            if (_highlightStyle == null) {
                _highlightStyle = KmlStyle.Factory.convertToPublic(coreKmlNode.highlightStyle)
            }
            return _highlightStyle
        }
        set(value) {
            // The cache is updated before the core node, so reads return the assigned wrapper.
            // Assigning null clears the cache, and the next read asks the core node again.
            _highlightStyle = value
            coreKmlNode.setHighlightStyle(value?.coreKmlStyle)
        }

    private var _parentNode: KmlNode? = null

    /** The parent of this node. */
    public val parentNode: KmlNode?
        get() {
            if (_parentNode == null) {
                _parentNode = Factory.convertToPublic(coreKmlNode.parentNode)
            }
            return _parentNode
        }

    private var _style: KmlStyle? = null

    /** The style applying to this KML node. */
    public var style: KmlStyle?
        get() {
            if (_style == null) {
                _style = KmlStyle.Factory.convertToPublic(coreKmlNode.style)
            }
            return _style
        }
        set(value) {
            // Follows the same cache rule as highlightStyle: the assigned value is returned
            // directly, and null sends the next read back to the core node.
            _style = value
            coreKmlNode.setStyle(value?.coreKmlStyle)
        }

    private var _timeExtent: TimeExtent? = null

    /** The time extent of this KML node. */
    public var timeExtent: TimeExtent?
        get() {
            if (_timeExtent == null) {
                _timeExtent = TimeExtent.Factory.convertToPublic(coreKmlNode.timeExtent)
            }
            return _timeExtent
        }
        set(value) {
            _timeExtent = value
            coreKmlNode.setTimeExtent(value?.coreTimeExtent)
        }

    /** The type of KML node. Can be any of the options in [KmlNodeType]. */
    internal val objectType: KmlNodeType
        get() = KmlNodeType.Factory.convertToPublic(coreKmlNode.objectType)

    private var _uxIcon: BitmapDrawable? = null

    /**
     * The [BitmapDrawable] of the KML node's icon, or null if the node has no icon.
     */
    public val uxIcon: BitmapDrawable?
        get() {
            // The drawable is converted and cached until the icon is updated. While the core node has no icon, each
            // read asks it again.
            if(_uxIcon == null) {
                _uxIcon = coreKmlNode.uxIcon?.bitmapDrawable
            }
            return _uxIcon
        }

    /**
     * The [Color] of the KML node's [uxIcon].
     */
    public val uxIconColor: Color
        get() = Color.Factory.convertToPublic(coreKmlNode.uxIconColor)!!

    /**
     * The id of the KML node's icon.
     */
    public val uxIconId: Int
        get() = coreKmlNode.uxIconId

    private var _viewpoint: KmlViewpoint? = null

    /** The viewpoint for the KML node. */
    public var viewpoint: KmlViewpoint?
        get() {
            if (_viewpoint == null) {
                _viewpoint = KmlViewpoint.Factory.convertToPublic(coreKmlNode.viewpoint)
            }
            return _viewpoint
        }
        set(value) {
            _viewpoint = value
            coreKmlNode.setViewpoint(value?.coreKmlViewpoint)
        }

    /**
     * The flow starts with the core node's status at construction, so collectors see the current
     * state before any change callback fires.
     */
    private val _refreshStatus = MutableStateFlow(
        KmlRefreshStatus.Factory.convertToPublic(
            coreKmlNode.refreshStatus,
            coreKmlNode.refreshError?.convertToPublic()
        )
    )

    /**
     * The state flow of the [KmlRefreshStatus] of this node.
     */
    public val refreshStatus: StateFlow<KmlRefreshStatus> = _refreshStatus.asStateFlow()

    /**
     * The callback that indicates an error or status change of a KML refresh event.
     *
     * Once the callback event is triggered, we should fetch the latest instantaneous values via [coreKmlNode].
     */
    private val refreshStatusChangedEventCallbackListener = CoreRefreshStatusChangedCallbackCallbackListener {
        // The callback carries no payload. Status and error are read from the core node together
        // here, so the emitted status reflects both as they are now.
        val status = KmlRefreshStatus.Factory.convertToPublic(
            coreKmlNode.refreshStatus,
            coreKmlNode.refreshError?.convertToPublic()
        )
        // StateFlow ignores values equal to its current one, so a callback that leaves the status
        // unchanged does not notify collectors.
        _refreshStatus.value = status
    }

    /** A sharedFlow that emits when the icon has been updated. */
    private val _iconUpdate = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val iconUpdate: SharedFlow<Unit> = _iconUpdate.asSharedFlow()

    /**
     * The callback that emits on [iconUpdate] when the icon has been updated.
     */
    private val iconUpdateCallbackListener = CoreIconUpdatedCallbackCallbackListener {
        // The callback is not a coroutine, so it uses tryEmit. With no replay and an Int.MAX_VALUE
        // buffer, tryEmit does not fail. If nothing is collecting, the signal is dropped.
        _uxIcon = null
        _iconUpdate.tryEmit(Unit)
    }

    init {
        // This block must stay below both listener properties. Initializers and init blocks run in
        // textual order, so the listeners exist before they are registered with the core node.
        coreKmlNode.setIconUpdateCallback(iconUpdateCallbackListener)
        coreKmlNode.setRefreshStatusChangedEventCallback(refreshStatusChangedEventCallbackListener)
    }

    /** The ID of this KML node. */
    public var id: String
        get() = coreKmlNode.id
        set(value) {
            coreKmlNode.setId(value)
        }

    /**
     * True if the node is highlighted on the map; false otherwise.
     */
    public var isHighlighted: Boolean
        get() = coreKmlNode.isHighlighted
        set(value) {
            coreKmlNode.isHighlighted = value
        }

    /**
     * True if the KML node is visible on the map.
     */
    public var isVisible: Boolean
        get() = coreKmlNode.isVisible
        set(value) {
            coreKmlNode.isVisible = value
        }

    /** The name of the KML node. */
    public var name: String
        get() = coreKmlNode.name
        set(value) {
            coreKmlNode.name = value
        }

    /** The color applying to the balloon background. */
    public val balloonBackgroundColor: Color?
        get() = Color.Factory.convertToPublic(coreKmlNode.balloonBackgroundColor)

    /** The balloon content of the KML node. */
    public val balloonContent: String
        get() = coreKmlNode.balloonContent

    /** The description of the KML node. */
    public var description: String
        get() = coreKmlNode.description
        set(value) {
            coreKmlNode.setDescription(value)
        }

    /**
     * A short description of the KML node.
     */
    public var snippet: String
        get() = coreKmlNode.snippet
        set(value) {
            coreKmlNode.setSnippet(value)
        }

    /**
     * The number of lines to allow to be displayed for the [snippet].
     */
    public var snippetMaxLines: Int
        get() = coreKmlNode.snippetMaxLines
        set(value) {
            coreKmlNode.setSnippetMaxLines(value)
        }

    /**
     * Saves the KML node to a file.
     *
     * @param filePath the path of the file to save
     */
    public suspend fun saveAs(filePath: String): Result<Unit> {
        return try {
            // If the task wrapper is null, !! throws, and the catch below returns that exception
            // as a failure.
            val saveAsJob = CoreTaskWrapper.Factory.convertToPublic(coreKmlNode.saveAsAsync(filePath))!!
            saveAsJob.await()
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine is cancelled instead of receiving
            // a failed Result.
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
    
    public object Factory : KmlNodeFactory()
}

/** The equivalent [CoreElement]. */
internal val KmlNode.coreElementForKmlNode: CoreElement
    get() = CoreElement.fromKMLNode(coreKmlNode)
