/*
 * Fixes RealmListDeserializer's element type to TabsSettings; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.TabsSettings

class TabsSettingsListDeserializer(type: Class<*>) : RealmListDeserializer<TabsSettings>(type)
