package com.sytenix.mapping.kml

/**
 * Contains details of a network link sending KML and the KML content received from the network link.
 */
public data class KmlDatasetKmlNetworkLinkMessageReceived(
    /**
     * The network link resource that sent this KML content.
     */
    public val networkLink: KmlNetworkLink,

    /**
     * The document containing the content sent by the servers
     */
    public val message: String
)
