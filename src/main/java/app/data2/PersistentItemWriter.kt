/*
 * Acts as a (key, item) callback that launches an UpdateItemCoroutine in the given scope and
 * returns at once, so the write finishes later and its failures surface through the scope.
 */
package app.data2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.SessionConfig

class PersistentItemWriter(
    val scope: CoroutineScope,
    val repository: SessionConfig
) : (String, PersistentItem) -> Unit {
    override fun invoke(key: String, item: PersistentItem) {
        val updateItem = UpdateItemCoroutine(item, repository, key, null)
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = updateItem as suspend CoroutineScope.() -> Unit)
    }
}
