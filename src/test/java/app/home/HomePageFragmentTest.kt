/*
 * Drives the started app through its home tiles against a stub server whose config is changed
 * before launch, and checks the toolbox list a tile opens and every icon name the config uses. The
 * rule's seed hook triples the toolbox rows so the list runs past one screen. Each test starts the
 * app, clicks, then idles the main looper before reading fragments or view holders. Expected
 * values are read back from the app's loaded config, not from the seed.
 */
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
    /** The toolbox lists its seed rows three times over, as a toolbox of about twenty rows. */
    @get:Rule
    val server = StubServerRule { seed ->
        val toolbox = seed.getAsJsonObject("config").getAsJsonArray("pages").map { it.asJsonObject }.first { it.get("name").asString == "GoOutdoorsToolboxPage" }
        // The copy is taken first, so each addAll appends the original n rows and n rows become
        // 3n, instead of reading from an array that grows as it is appended to.
        toolbox.getAsJsonArray("listItems").let { rows -> rows.deepCopy().let { rows.addAll(it); rows.addAll(it) } }
    }

    @Test
    fun aTileOpensThePageItRedirectsTo() {
        val activity = startApp()

        activity.requireViewById<View>(R.id.homePageTile3).performClick()
        idleMain()

        // Without the idleMain above, the fragment transaction started by the click would still be
        // pending here.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ListViewFragment)
        assertEquals("GoOutdoorsToolboxPage", activity.currentPage?.name)
        assertEquals("Toolbox", activity.supportActionBar!!.title)
        // Every row, past the first five too, reads its own item's label.
        val rows = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view_3)
        val labels = activity.getLoadedConfig().pages.first { it.name == "GoOutdoorsToolboxPage" }.listItems.map { it.label }
        // Makes sure the loop below reaches rows beyond those bound at first layout.
        assertTrue(labels.size > 5)
        assertEquals(labels, labels.indices.map {
            // Each position is scrolled to and given one idle pass so its holder is bound;
            // findViewHolderForAdapterPosition gives null for a row not laid out, hence the !!.
            rows.scrollToPosition(it)
            idleMain(1)
            androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemRowBinding>(rows.findViewHolderForAdapterPosition(it)!!.itemView)!!.badgeText.text.toString()
        })
    }

    /** Scrolled down to the last row and back up (rows are reused), each toolbox row shows only its own side icon, or its title. */
    @Test
    fun toolboxRowsKeepTheirOwnSideIconAndTitleAfterScrolling() {
        val activity = startApp()
        activity.requireViewById<View>(R.id.homePageTile3).performClick()
        idleMain()
        val rows = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view_3)
        val items = activity.getLoadedConfig().pages.first { it.name == "GoOutdoorsToolboxPage" }.listItems
        assertTrue(items.any { it.icon == "icon_deer2" } && items.any { it.icon == "icon_fishing_rod" })
        // Indices run up and then back down (0..n-1, then n-1..0), so rows bound on the way back
        // come from recycled holders.
        for (i in items.indices + items.indices.reversed()) {
            rows.scrollToPosition(i)
            idleMain(1)
            val row = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemRowBinding>(rows.findViewHolderForAdapterPosition(i)!!.itemView)!!
            val icon = items[i].icon
            // Expected visibilities of left icon, right icon and description: a fishing-rod row
            // expects [true, false, false], a deer row [false, true, false], any other row [false,
            // false, true]. The message names the row and its label.
            assertEquals("row $i, ${items[i].label}", listOf(icon == "icon_fishing_rod", icon == "icon_deer2", icon != "icon_fishing_rod" && icon != "icon_deer2"),
                listOf(row.leftIcon, row.rightIcon, row.descriptionText).map { it.visibility == View.VISIBLE })
        }
    }

    @Test
    fun theTilesIconShowsAndEveryArtNameOfTheConfigResolves() {
        val activity = startApp()

        val licensesIcon = activity.requireViewById<View>(R.id.homePageTile1).requireViewById<ImageView>(R.id.tileIcon)
        // The icon can load after startApp returns, so this polls until a drawable is set.
        waitFor("the Licenses tile's icon") { licensesIcon.drawable != null }

        val config = activity.getLoadedConfig()
        // Collects image and icon names from the tiles, tabs, every page's rows and every map
        // category's portal items, dropping nulls; the map settings must be present or the !!
        // throws.
        val names = config.goOutdoorsHomePage.tiles.mapNotNull { it.image } +
            config.tabItems.mapNotNull { it.icon } +
            config.pages.flatMap { page -> page.listItems.mapNotNull { it.icon } } +
            config.goOutdoorsGISMapSettings!!.mapCategories.flatMap { category -> category.portalItems.mapNotNull { it.image } }
        // getIconResourceId returns 0 for a name with no drawable; comparing against an empty list
        // makes a failure list every unresolved name.
        assertEquals(emptyList<String>(), names.filter { activity.getIconResourceId(it) == 0 })
    }
}
