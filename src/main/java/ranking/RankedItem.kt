package ranking

/**
 * An item that lists in the order of its rank, lowest first.
 */
interface RankedItem {
    val rank: Int
}
