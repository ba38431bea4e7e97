/*
 * Data-class key whose equality and hash combine both nullable ids, so it can serve as a grouping
 * key.
 */
package com.talderix.gooutdoors.models

data class TagGroupByKey(val licenseTypeId: Int?, val orderItemId: Int?)
