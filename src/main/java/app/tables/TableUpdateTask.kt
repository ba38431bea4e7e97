package app.tables

import o.b_2

class TableUpdateTask(
    tables: Array<String>,
    private val host: BaseFragment
) : TableObserver(tables) {
    // Runs the host's refresh on the main thread, posting it there when called from elsewhere.
    override fun onTablesChanged(tables: Set<String?>) {
        val queue = b_2.b0()
        // The same runnable is used on both paths, so an immediate run and a posted run do
        // identical work.
        val work = host.invalidationRunnable
        if (queue.c0()) {
            work.run()
        } else {
            queue.d0(work)
        }
    }
}
