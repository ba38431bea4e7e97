/*
 * Routes a tap on a tile. If its notification rule applies, the rule's dialog is shown with a
 * deferred action and nothing else happens. Otherwise the redirect page opens directly, or
 * onboarding starts when it is needed and a redirect exists.
 */
package app.home

import app.form.DeferredAction
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Tile

suspend fun HomePageFragment.redirectTile(tile: Tile) {
    tile.notificationRule?.let { rule ->
        if (rule.applyRule(dataManager)) {
            tile.notificationRule?.showDialog(
                activity as MainActivity,
                config,
                DeferredAction(5, this, tile)
            )
            return
        }
    }
    // When onboarding is needed but redirect is null, nothing happens.
    if (!tile.shouldOnboardShow(dataManager)) HomePageFragment.openPageByName(this, tile.redirect)
    else tile.redirect?.let {
        (activity as MainActivity).startOnboarding(tile, it)
    }
}
