/*
 * One spinner entry: its label and whether it is currently selected.
 */
package app.listeners

data class MultipleSelectSpinnerPojo(
    val text: String?,
    var isSelected: Boolean
)
