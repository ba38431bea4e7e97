/*
 * Gives each core KML style type a public singleton that keeps its core value, and converts a core
 * value back to that singleton. Each object holds exactly one core constant, so the mapping is
 * one-to-one in both directions.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLStyleType

/**
 * Indicates the type of KML style. This represents the different combinations of styles that can be
 * applied to a KML element.
 */
public sealed class KmlStyleType(
    internal val coreKmlStyleType: CoreKMLStyleType
) {
    public object Unknown : KmlStyleType(CoreKMLStyleType.UNKNOWN)
    public object KmlLineStyle : KmlStyleType(CoreKMLStyleType.KMLLINESTYLE)
    public object KmlIconStyle : KmlStyleType(CoreKMLStyleType.KMLICONSTYLE)
    public object KmlPolygonStyle : KmlStyleType(CoreKMLStyleType.KMLPOLYGONSTYLE)
    public object KmlLabelStyle : KmlStyleType(CoreKMLStyleType.KMLLABELSTYLE)

    internal object Factory {
        fun convertToPublic(coreKmlStyleType: CoreKMLStyleType) : KmlStyleType {
            // With no else branch the when must cover every core constant, so a new one stops
            // compilation until it is mapped here.
            return when(coreKmlStyleType) {
                CoreKMLStyleType.UNKNOWN -> Unknown
                CoreKMLStyleType.KMLLINESTYLE -> KmlLineStyle
                CoreKMLStyleType.KMLICONSTYLE -> KmlIconStyle
                CoreKMLStyleType.KMLPOLYGONSTYLE -> KmlPolygonStyle
                CoreKMLStyleType.KMLLABELSTYLE -> KmlLabelStyle
            }
        }
    }
}
