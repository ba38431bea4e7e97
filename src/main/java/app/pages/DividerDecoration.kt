package app.pages

/** The list screens' names for the row divider of [DividerItemDecoration]. */
typealias DividerDecoration = DividerItemDecoration

typealias ItemDividerDecoration = DividerItemDecoration

typealias ListDividerDecoration = DividerItemDecoration
