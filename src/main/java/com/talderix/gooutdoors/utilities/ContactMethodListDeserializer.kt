/*
 * Fixes RealmListDeserializer's element type to ContactMethod; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.ContactMethod

class ContactMethodListDeserializer(type: Class<*>) : RealmListDeserializer<ContactMethod>(type)
