/*
 * Builds the search settings for a portal query: a query string put together from owner, title,
 * group, id, type and free-text clauses, plus paging, sorting, category and bounding-box options.
 * Each companion factory creates an instance and runs one private setter, which fills _query and
 * joins clauses with AND. getRequestParameters turns the settings into request parameters and uses
 * a time-range query when _query is empty. nextRequestParameters copies the settings into a new
 * instance with a different start index, for fetching the next page.
 */
package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.Request
import java.util.Locale

public class PortalQueryParameters(
    query: String = "",
    public var boundingBox: Envelope? = null,
    public var limit: Int = 10
) {
    public val categories: MutableList<String> by lazy { mutableListOf() }
    /**
     * Holds the query as it is put together. Only this class changes it, and query exposes it
     * read-only.
     */
    private var _query: String = query
    public val query: String
        get() = _query
    public var searchPublic: Boolean = true
    public var sortField: String = ""
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending
    public var startIndex: Int = 1

    private fun addGroupOwner(owner: String) {
        if (owner.isEmpty()) return
        // The first clause is written bare, and later ones get " AND ". For example, owner abc
        // gives owner:"abc" on an empty query, and x AND owner:"abc" after x.
        _query += (if (_query.isEmpty()) "owner:\"" else " AND owner:\"") + owner + "\""
    }

    private fun addSearchString(search: String) {
        if (search.isEmpty()) return
        // The search text is put in parentheses only when it is appended, so any OR inside it
        // cannot bind to earlier clauses.
        _query += if (_query.isEmpty()) search else " AND ($search)"
    }

    private fun addTitle(title: String) {
        if (title.isEmpty()) return
        _query += when {
            _query.isEmpty() -> "title:\"$title\""

            else -> " AND title:\"$title\""
        }
    }

    // The bounding box is sent in WGS84 coordinates.
    private val bboxString: String
        get() {
            // Projects the box to WGS84 when its spatial reference is a different one, then
            // formats it as xMin,yMin,xMax,yMax. It is only read after boundingBox has been
            // checked for null.
            return (if (boundingBox?.spatialReference != SpatialReference.wgs84()) GeometryEngine.projectOrNull(
                boundingBox!!, SpatialReference.wgs84()
            ) as Envelope
            else boundingBox!!).run { "$xMin,$yMin,$xMax,$yMax" }
        }

    // Also excludes every other item type whose encoding starts with this type's encoding.
    private fun getPortalItemTypeString(portalItemType: PortalItemType): String =
        if (portalItemType !is PortalItemType.Unknown) {
            val itemType = "+type:\"${portalItemType.encoding}\""
            val encoding = portalItemType.encoding.lowercase(Locale.ROOT)
            // Looks at every object subclass of PortalItemType. Each one, other than this type,
            // whose encoding starts with this type's encoding (ignoring case) adds a -type
            // exclusion. For example, encoding A with another type AB gives +type:"A" -type:"AB".
            val otherTypes = PortalItemType::class.sealedSubclasses
                .filter {
                    val type = it.objectInstance
                    // objectInstance is null for subclasses that are not objects, so those are
                    // skipped.
                    type != null && portalItemType != type && type.encoding.startsWith(encoding, ignoreCase = true)
                }
                .fold(itemType) { acc, type -> "$acc -type:\"${type.objectInstance!!.encoding}\"" }
            otherTypes
        } else ""

    private fun getPortalItemTypesString(types: Iterable<PortalItemType>): String =
        types
            .filterNot { it is PortalItemType.Unknown }
            .joinToString(") OR (", prefix = "((", postfix = "))") { type ->
                type.let(::getPortalItemTypeString)
            }

    private fun setQueryForGroups(owner: String, title: String) {
        addGroupOwner(owner)
        addTitle(title)
    }

    private fun setQueryForItemsOfTypes(
        types: Iterable<PortalItemType>, owner: String, groupId: String, search: String
    ) {
        // The type clause replaces _query instead of appending to it, so it must come before
        // owner, group and search are appended. A single type skips the outer parentheses.
        if (types.toList().isNotEmpty()) {
            _query = when (types.count()) {
                1 -> types.first().let(::getPortalItemTypeString)
                else -> getPortalItemTypesString(types)
            }
        }
        addGroupOwner(owner)
        addGroupId(groupId)
        addSearchString(search)
    }

    private fun setQueryForItemsWithId(itemId: String) {
        if (itemId.isNotEmpty()) {
            // Replaces the whole query. An empty id leaves it empty.
            _query = "id:\"$itemId\""
        }
    }

    internal fun addGroupId(groupId: String) {
        if (groupId.isEmpty()) return
        _query += if (_query.isEmpty()) "group:\"$groupId\""
        else " AND group:\"$groupId\""
    }

    internal fun getRequestParameters(
        findItems: Boolean = true, organizationId: String = ""
    ): List<Request.Parameter> =
        mutableListOf<Request.Parameter>().apply {
            // A non-empty query is used as it is. Otherwise a range that matches everything up to
            // now takes its place.
            val queryString = when {
                query.isNotEmpty() -> query
                else -> {
                    // Without a query, match everything up to the current time.
                    val beginTimestamp = "0".repeat(10)
                    when {
                        // The end of the range is the epoch millis with six zeros in front, so
                        // 1700000000000 becomes 0000001700000000000. Items are filtered on
                        // uploaded, and groups on created.
                        findItems -> "uploaded: [$beginTimestamp TO 000000${System.currentTimeMillis()}]"
                        else -> "created: [$beginTimestamp TO 000000${System.currentTimeMillis()}]"
                    }
                }
            }
            when {
                // The query is put in parentheses before orgid is ANDed on, so its OR terms stay
                // grouped.
                organizationId.isNotEmpty() -> add(
                    Request.Parameter(
                        "q", "($queryString) AND orgid:$organizationId"
                    )
                )

                else -> add(Request.Parameter("q", queryString))
            }
            // Each category becomes its own parameter, in list order.
            categories.forEach {
                add(Request.Parameter("categories", it))
            }
            add(Request.Parameter("sortOrder", sortOrder.encoding))
            add(Request.Parameter("num", "$limit"))
            add(Request.Parameter("start", "$startIndex"))
            boundingBox?.run {
                add(Request.Parameter("bbox", bboxString))
            }
            when {
                // sortField is sent only when it is non-empty.
                sortField.isNotEmpty() -> add(Request.Parameter("sortField", sortField))
            }
        }

    /**
     * A negative nextStart means there is no further page, so the result is null.
     */
    internal fun nextRequestParameters(nextStart: Int): PortalQueryParameters? = if (nextStart < 0) null else {
        PortalQueryParameters().apply {
            // Copies the query that was already built, so the new instance skips the factory
            // setters.
            _query = this@PortalQueryParameters._query
            limit = this@PortalQueryParameters.limit
            sortField = this@PortalQueryParameters.sortField
            sortOrder = this@PortalQueryParameters.sortOrder
            startIndex = nextStart
            searchPublic = this@PortalQueryParameters.searchPublic
            boundingBox = this@PortalQueryParameters.boundingBox
            // The categories are copied into the new instance's own list, so changes to one list
            // do not affect the other.
            categories.addAll(this@PortalQueryParameters.categories)
        }
    }

    public companion object {
        public fun groups(owner: String = "", title: String = ""): PortalQueryParameters =
            PortalQueryParameters().apply { setQueryForGroups(owner, title) }

        public fun item(itemId: String): PortalQueryParameters =
            PortalQueryParameters().apply { setQueryForItemsWithId(itemId) }

        public fun items(
            types: Iterable<PortalItemType> = emptyList(),
            owner: String = "",
            groupId: String = "",
            searchQuery: String = ""
        ): PortalQueryParameters =
            PortalQueryParameters().apply {
                // The type clause is written first, and then owner, group and search are appended
                // in that order.
                setQueryForItemsOfTypes(types, owner, groupId, searchQuery)
            }
    }
}
