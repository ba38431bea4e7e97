package app.data2

import coroutines2.CoroutineLauncher
import coroutines2.CoroutineScope
import app.dispatch.SessionConfig

class PersistentItemWriter(
    val scope: CoroutineScope,
    val repository: SessionConfig
) : (String, PersistentItem) -> Unit {
    /**
     * Each call launches its own coroutine in scope and returns before the update finishes.
     */
    override fun invoke(key: String, item: PersistentItem) {
        val updateItem = UpdateItemCoroutine(item, repository, key, null)
        CoroutineLauncher.launchDefault(scope, null, null, updateItem, 3)
    }
}
