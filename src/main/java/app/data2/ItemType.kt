package app.data2

/**
 * How a stored item's value text is to be read back; code is the number kept in the "type" column.
 */
enum class ItemType(val code: Int) {
    STRING(0),
    INT(1),
    DOUBLE(2),
    LONG(3),
    BOOLEAN(4),
    STRING_ARRAY(5),
    INT_ARRAY(6),
    DOUBLE_ARRAY(7),
    LONG_ARRAY(8),
    BOOLEAN_ARRAY(9),
    JSON_OBJECT(10),
    JSON_ARRAY(11)
}
