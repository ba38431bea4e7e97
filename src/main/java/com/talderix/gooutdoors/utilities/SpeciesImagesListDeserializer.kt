/*
 * Binds RealmListDeserializer to SpeciesImages, forwarding the constructor's type unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.SpeciesImages

class SpeciesImagesListDeserializer(type: Class<*>) : RealmListDeserializer<SpeciesImages>(type)
