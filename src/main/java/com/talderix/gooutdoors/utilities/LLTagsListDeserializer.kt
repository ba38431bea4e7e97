/*
 * Binds RealmListDeserializer to LLTags, forwarding the constructor's type argument unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.LLTags

class LLTagsListDeserializer(type: Class<*>) : RealmListDeserializer<LLTags>(type)
