package com.sytenix.portal

import kotlinx.serialization.Serializable

/** Class to query portal for group ids.
 * @param title The name of the group.
 * @param owner The owner of the group.
 * @property queryString The valid query string used to query portal for group ids.
 */
@Serializable
public data class GroupQueryInfo(val title: String, val owner: String) {
    /**
     * Quoting each value keeps multi-word values as one term, e.g. title:"City Parks" AND
     * owner:"admin".
     */
    val queryString: String = """title:"$title" AND owner:"$owner""""
}
