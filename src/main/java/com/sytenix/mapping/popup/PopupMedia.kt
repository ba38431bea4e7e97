package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMedia
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A media element supports displaying different types of media in a pop-up: images,
 * charts (pie, bar, column, line), or an external hyperlink.
 *
 * @see Popup
 * @see PopupMediaType
 * @see PopupMediaValue
 */
public class PopupMedia(
    internal val corePopupMedia: CorePopupMedia = CorePopupMedia()
) {

    /**
     * The caption of this media element.
     */
    public var caption: String
        get() = corePopupMedia.caption
        set(value) {
            corePopupMedia.caption = value
        }

    /**
     * Indicates whether or how often (in minutes) to refresh this element's image media.
     * If set to 0, images are not refreshed.
     * This property is used only when the PopupMediaType is set to [PopupMediaType.Image].
     */
    public var imageRefreshInterval: Long
        get() = corePopupMedia.imageRefreshInterval
        set(value) {
            corePopupMedia.imageRefreshInterval = value
        }

    /**
     * The title of this media element.
     */
    public var title: String
        get() = corePopupMedia.title
        set(value) {
            corePopupMedia.title = value
        }

    /**
     * The type of popup media.
     * @see PopupMediaType
     */
    public var type: PopupMediaType
        get() = PopupMediaType.Factory.convertToPublic(corePopupMedia.type)
        set(value) {
            corePopupMedia.type = value.corePopupMediaType
        }

    /**
     * Cached wrapper for value, so repeated reads return the same PopupMediaValue instance.
     */
    private var _value: PopupMediaValue? = null
    /**
     * Contains the supporting values and properties for generating the popup media.
     * @see PopupMediaValue
     */
    public var value: PopupMediaValue?
        get() {
            // A null conversion is not stored, so the next read asks the core again.
            return _value ?: PopupMediaValue.Factory.convertToPublic(corePopupMedia.value).also { _value = it }
        }
        set(value) {
            // The cache and the core are set together, so the getter returns the caller's own
            // instance. Setting null clears the cache and passes null to the core.
            _value = value
            corePopupMedia.value = value?.corePopupMediaValue
        }

    /**
     * Wraps core media objects from native calls by passing them to the primary constructor.
     */
    internal object Factory :
        WrappingFactory<CorePopupMedia, PopupMedia>(::PopupMedia)
}
