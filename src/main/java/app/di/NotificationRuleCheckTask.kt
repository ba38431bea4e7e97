/*
 * Decides whether a tab item's notification applies: it returns the item's rule evaluated against
 * the activity's data manager, and false when the item has no rule.
 */
package app.di

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.TabItem
import kotlinx.coroutines.CoroutineScope

class NotificationRuleCheckTask(private val item: TabItem, private val activity: MainActivity) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val notificationRule = item.notificationRule
        return if (notificationRule != null) {
            notificationRule.applyRule(activity.getDataManager())
        } else {
            false
        }
    }

}
