package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNodeType

/**
 * The type of a [KmlNode].
 */
public sealed class KmlNodeType(internal val coreKmlNodeType: CoreKMLNodeType) {

    /** Indicates the node is of [CoreKMLDocument] subtype of [KmlNode]. */
    public object KmlDocument : KmlNodeType(CoreKMLNodeType.KMLDOCUMENT)

    /** Indicates the node is of [CoreKMLFolder] subtype of [KmlNode]. */
    public object KmlFolder : KmlNodeType(CoreKMLNodeType.KMLFOLDER)

    /** Indicates the node is of [CoreKMLNetworkLink] subtype of [KmlNode]. */
    public object KmlNetworkLink : KmlNodeType(CoreKMLNodeType.KMLNETWORKLINK)

    /** Indicates the node is of [CoreKMLPlacemark] subtype of [KmlNode]. */
    public object KmlPlacemark : KmlNodeType(CoreKMLNodeType.KMLPLACEMARK)

    /** Indicates the node is of [CoreKMLPhotoOverlay] subtype of [KmlNode]. */
    public object KmlPhotoOverlay : KmlNodeType(CoreKMLNodeType.KMLPHOTOOVERLAY)

    /** Indicates the node is of [CoreKMLGroundOverlay] subtype of [KmlNode]. */
    public object KmlGroundOverlay : KmlNodeType(CoreKMLNodeType.KMLGROUNDOVERLAY)

    /** Indicates the node is of [CoreKMLScreenOverlay] subtype of [KmlNode]. */
    public object KmlScreenOverlay : KmlNodeType(CoreKMLNodeType.KMLSCREENOVERLAY)

    /** Indicates the node is of [CoreKMLTour] subtype of [KmlNode]. */
    public object KmlTour : KmlNodeType(CoreKMLNodeType.KMLTOUR)

    /** Indicates the node is of un-supported subtype of [KmlNode]. */
    public object Unknown : KmlNodeType(CoreKMLNodeType.UNKNOWN)

    public object Factory {
        /**
         * Creates a [KmlNodeType] from a [CoreKMLNodeType].
         */
        public fun convertToPublic(coreKmlNodeType: CoreKMLNodeType): KmlNodeType {
            // Each core value maps to exactly one object. This when is an expression with no else
            // branch, so it must cover every core value. A new core value will not compile until
            // it is mapped here.
            return when (coreKmlNodeType) {
                CoreKMLNodeType.KMLDOCUMENT -> KmlDocument
                CoreKMLNodeType.KMLFOLDER -> KmlFolder
                CoreKMLNodeType.KMLNETWORKLINK -> KmlNetworkLink
                CoreKMLNodeType.KMLPLACEMARK -> KmlPlacemark
                CoreKMLNodeType.KMLPHOTOOVERLAY -> KmlPhotoOverlay
                CoreKMLNodeType.KMLGROUNDOVERLAY -> KmlGroundOverlay
                CoreKMLNodeType.KMLSCREENOVERLAY -> KmlScreenOverlay
                CoreKMLNodeType.KMLTOUR -> KmlTour
                // Core subtypes without a wrapper arrive as UNKNOWN and map to Unknown rather than
                // throwing.
                CoreKMLNodeType.UNKNOWN -> Unknown
            }
        }

    }
}
