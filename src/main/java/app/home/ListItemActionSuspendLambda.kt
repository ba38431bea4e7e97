/*
 * Handles a tapped list item by resolving its redirect page and choosing exactly one action. On
 * every path it then clears the view model's clickedItem.
 */
package app.home

import app.form.DeferredAction
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.services.DataManager
import support.EntryPointAccessor

/** Whether this item's onboarding sequence is still to be shown before its page opens. */
internal suspend fun ListItem.shouldOnboardShow(dataManager: DataManager): Boolean =
    EntryPointAccessor.shouldOnboardShow(onboardSequence, dataManager)

class ListItemActionSuspendLambda(
    private val owner: ListViewFragment,
    private val item: ListItem,
    private val activity: MainActivity
) {
    suspend fun invoke(){
        // This is null when config or pages is missing, or when no page name equals item.redirect.
        // In that case changeFragmentByPage is skipped.
        var redirectPageConfig: Page? =  owner.config?.pages?.firstOrNull {
            it.name == item.redirect
        }
        // An applying notification rule wins and returns early. Onboarding comes next, and only
        // then is the page opened directly.
        if (
            item.notificationRule?.applyRule(owner.dataManager) == true
        ) {
            item.notificationRule?.showDialog(
                activity,
                owner.config,
                DeferredAction(
                    6,
                    redirectPageConfig,
                    activity
                )
            )
            owner.viewModel.clickedItem.setValue(null)
            return
        } else if (item.shouldOnboardShow(owner.dataManager)) {
            // Onboarding starts only when the item has a redirect name.
            item.redirect?.let {
                activity
                    .startOnboarding(item, it)
            }
        } else
            redirectPageConfig?.let {
                activity.changeFragmentByPage(it)
            }
        owner.viewModel.clickedItem.setValue(null)

    }
}
