package items

/**
 * An item listed and sorted by its name.
 */
interface NamedItem {
    val name: String?
}
