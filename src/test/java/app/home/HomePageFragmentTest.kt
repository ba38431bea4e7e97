package app.home

import android.view.View
import android.widget.ImageView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomePageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTileOpensThePageItRedirectsTo() {
        val activity = startApp()

        activity.requireViewById<View>(R.id.homePageTile3).performClick()
        idleMain()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ListViewFragment)
        assertEquals("GoOutdoorsToolboxPage", activity.currentPage?.name)
        assertEquals("Toolbox", activity.supportActionBar!!.title)
        // Every row, past the first five too, reads its own item's label.
        val rows = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view_3)
        val labels = activity.getConfig2().pages.first { it.name == "GoOutdoorsToolboxPage" }.listItems.map { it.label }
        assertTrue(labels.size > 5)
        assertEquals(labels, labels.indices.map {
            rows.scrollToPosition(it)
            idleMain(1)
            androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemRowBinding>(rows.findViewHolderForAdapterPosition(it)!!.itemView)!!.badgeText.text.toString()
        })
    }

    @Test
    fun theTilesIconShowsAndEveryArtNameOfTheConfigResolves() {
        val activity = startApp()

        val licensesIcon = activity.requireViewById<View>(R.id.homePageTile1).requireViewById<ImageView>(R.id.tileIcon)
        waitFor("the Licenses tile's icon") { licensesIcon.drawable != null }

        val config = activity.getConfig2()
        val names = config.goOutdoorsHomePage.tiles.mapNotNull { it.image } +
            config.tabItems.mapNotNull { it.icon } +
            config.pages.flatMap { page -> page.listItems.mapNotNull { it.icon } } +
            config.goOutdoorsGISMapSettings!!.mapCategories.flatMap { category -> category.portalItems.mapNotNull { it.image } }
        assertEquals(emptyList<String>(), names.filter { activity.getIconResourceId(it) == 0 })
    }
}
