/*
 * Sets portal JSON parsing to skip unknown keys instead of failing on them.
 */
package com.sytenix.portal

import kotlinx.serialization.json.JsonBuilder

private val PortalJsonConfig: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }
