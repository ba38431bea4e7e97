/*
 * Opens the WMA check page. It builds a form fragment from the fragment's form configuration with
 * the answers cleared and the same wmaInfo, and shows it through the main activity with the WMA
 * display name as its title.
 */
package app.wma

import app.forms.newFormFragment
import com.talderix.gooutdoors.models.Page

class ShowGroupCheckPageAction(
    private val fragment: GroupWMACheckInFragment,
) {
    fun execute() {
        val checkPage = newFormFragment(
            fragment.formConfiguration.clearFormAnswers(),
            wmaInfo = fragment.wmaInfo,
        )

        (fragment.mainActivityLazy.value).showFragment(
            checkPage,
            Page().apply {
                type = 0
                title = fragment.wmaInfo.displayName
                name = "GoOutdoorsWMACheckPage"
                pageClass = "GoOutdoorsWMACheckPage"
            },
        )
    }
}
