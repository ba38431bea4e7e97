package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLIcon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object that represents a KML Icon.
 */
public class KmlIcon internal constructor(
    internal val coreKmlIcon: CoreKMLIcon,
) {

    /**
     * Constructs a KmlIcon with the specified KmlIcon data.
     *
     * @param uri The URI to the KmlIcon source.
     * */
    public constructor(
       uri: String
    ) : this(coreKmlIcon = CoreKMLIcon(uri))

    /**
     * The rate at which to refresh a file.
     * This value is used when the refresh mode is set to on interval.
     */
    public var refreshInterval: Long
        get() = coreKmlIcon.refreshInterval
        set(value) {
            // Stored as given; the interval only takes effect when refreshMode is on interval.
            coreKmlIcon.refreshInterval = value
        }

    /**
     * How to refresh a file that is pulled from a server.
     */
    public var refreshMode: KmlRefreshMode
        get() = KmlRefreshMode.Factory.convertToPublic(coreKmlIcon.refreshMode)
        set(value) {
            // Only the core enum is stored; reads map it back through KmlRefreshMode.Factory,
            // giving the singleton object.
            coreKmlIcon.refreshMode = value.coreKmlRefreshMode
        }

    /**
     * URI to a KmlIcon.
     */
    public val uri: String
        get() = coreKmlIcon.uri

    /**
     * Updates the icon according to data in the view.
     */
    public var viewRefreshMode: KmlViewRefreshMode
        get() = KmlViewRefreshMode.Factory.convertToPublic(coreKmlIcon.viewRefreshMode)
        set(value) {
            coreKmlIcon.viewRefreshMode = value.coreKmlViewRefreshMode
        }

    /**
     * Time to wait before refreshing the view.
     */
    public var viewRefreshTime: Long
        get() = coreKmlIcon.viewRefreshTime
        set(value) {
            coreKmlIcon.viewRefreshTime = value
        }

    /**
     * A plain WrappingFactory, not a caching one, so holders such as KmlGroundOverlay and
     * KmlIconStyle keep the wrapper they hand out in their own backing field.
     */
    public object Factory : WrappingFactory<CoreKMLIcon, KmlIcon>(::KmlIcon)
}
