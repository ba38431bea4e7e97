/*
 * Returns the tab item's own onboarding decision, evaluated against the activity's data manager;
 * the scope passed in is unused.
 */
package app.di

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.TabItem
import kotlinx.coroutines.CoroutineScope

class OnboardingCheckTask(private val item: TabItem, private val activity: MainActivity) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return item.shouldOnboardShow(activity.getDataManager())
    }

}
