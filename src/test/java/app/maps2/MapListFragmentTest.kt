/*
 * Opens the maps page named in the loaded config and checks that its list shows the stub config's
 * two map categories. It then taps the first category and checks that the category page opens with
 * that category's title as an argument.
 */
package app.maps2

import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MapListFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theMapsPageListsTheConfigCategoriesAndATapOpensTheCategory() {
        val activity = startApp()
        // Navigating by page name needs the config to be loaded first.
        idleUntil { activity.getLoadedConfig().pages.any { it.pageClass == "GoOutdoorsGISMapPage" } }

        activity.navigateToPageByName("GoOutdoorsGISMapPage")
        idleUntil { activity.currentFragment is MapListFragment && activity.currentFragment!!.view != null }
        val list = activity.currentFragment as MapListFragment
        val recycler = list.binding.recyclerView as RecyclerView
        assertEquals(2, recycler.adapter!!.itemCount)

        // Without a measure and layout the RecyclerView has created no holders, and
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { activity.currentFragment is MapCategoryFragment }

        val category = activity.currentFragment as MapCategoryFragment
        // The tapped category's title reaches the category page through the title argument.
        assertEquals("Wildlife Management Areas", category.arguments!!.getString("title"))
    }
}
