/*
 * Binds RealmListDeserializer to Page; the constructor's type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Page

class PageListDeserializer(type: Class<*>) : RealmListDeserializer<Page>(type)
