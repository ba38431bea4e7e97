/*
 * Reads and writes a SpeciesImages name, which may be null.
 */
package com.talderix.gooutdoors.models

object SpeciesImagesNameAccessor {
    public fun get(`$obj`: SpeciesImages): String? = `$obj`.name

    public fun set(`$obj`: SpeciesImages, value: String?) {
        `$obj`.name = value
    }
}
