package app.search

/** The matches of one PDF text search and the index of the match now shown (-1 for none). */
class SearchResult {
    @JvmField
    var matches: List<DataItem> = emptyList()

    @JvmField
    var currentIndex: Int = -1
}
