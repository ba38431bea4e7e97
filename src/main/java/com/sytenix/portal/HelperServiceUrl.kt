package com.sytenix.portal

import kotlinx.serialization.Serializable

/** An entry in the helper service list.
 * @param url The URL of the helper service.
 */
@Serializable
internal data class HelperServiceUrl(val url: String)
