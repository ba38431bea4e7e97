package com.sytenix.mapping

import kotlinx.serialization.json.JsonBuilder

/**
 * Json configuration used for decoding portal item responses.
 */
internal val PortalItemJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
