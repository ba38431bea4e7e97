package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBookmark
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [Bookmark] represents a saved Viewpoint.
 */
public class Bookmark internal constructor(
    internal val coreBookmark: CoreBookmark
) {

    /**
     * This is a lazy/on-demand wrapper for properties returning
     * references to other native objects
     */
    private var _viewpoint: Viewpoint? = null

    /**
     * A [Bookmark] represents a saved Viewpoint.
     *
     * @param name the name of the [Bookmark].
     * @param viewpoint the Viewpoint of the [Bookmark].
     */
    public constructor(
        name: String = "",
        viewpoint: Viewpoint? = null
    ) : this(
        if (viewpoint == null) CoreBookmark().apply { this.name = name }
        else CoreBookmark(name, viewpoint.coreViewpoint)
    ) {
        // Caching the caller's instance makes the getter return this same object instead of
        // wrapping the core viewpoint again.
        this._viewpoint = viewpoint
    }

    /**
     * Creates a copy of [Bookmark] with same name and viewpoint.
     */
    public fun clone(): Bookmark =
        Factory.convertToPublic(coreBookmark.clone())!!

    /**
     * The name of the [Bookmark].
     */
    public var name: String
        get() = coreBookmark.name
        set(value) {
            coreBookmark.name = value
        }

    /**
     * The viewpoint of the [Bookmark].
     */
    public var viewpoint: Viewpoint?
        get() = _viewpoint ?: run {
            // The core viewpoint is wrapped on first read only. If the core has none, the cache
            // stays null and the next read tries again.
            _viewpoint = Viewpoint.Factory.convertToPublic(coreBookmark.viewpoint)
            _viewpoint
        }
        set(value) {
            // The cache and the core are updated together so they stay in step. Setting null
            // clears both.
            _viewpoint = value
            coreBookmark.viewpoint = value?.coreViewpoint
        }

    public object Factory : WrappingFactory<CoreBookmark, Bookmark>(::Bookmark)

}
