package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Serializable description of an elevation service.
 */
@Serializable
internal data class ElevationServiceInfo(val id: String, val layerType: String, val url: String)
