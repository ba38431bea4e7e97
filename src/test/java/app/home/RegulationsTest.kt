/*
 * Exercises the regulations handbooks on a stub server with a shadowed PDF renderer: listing
 * online handbooks, downloading one into the external cache, listing and opening it from the
 * device, and searching its text in the PDF viewer. The tests move through three fragments in one
 * container (the chooser, the handbook list and the viewer). After each click they idle the looper
 * or poll with idleUntil until a view model value or the PDF handle appears, and only then cast
 * the current fragment. The last test calls the text search task directly on a PDF fetched from
 * the stub server.
 */
package app.home

import android.os.ParcelFileDescriptor
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResult
import app.ui.HuntingRegulationViewHolder
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.tapCentre
import com.talderix.gooutdoors.waitFor
import com.talderix.pdfium.PdfiumSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.pdfrenderer.ShadowPdfRenderer
import java.io.File
import java.net.URL

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class])
class RegulationsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anOnlineHandbookIsDownloadedThenListedOpenedAndSearchedFromTheDevice() {
        val activity = startApp()
        // Re-reads the container on each call, since the shown fragment changes with every
        // navigation.
        val current = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }

        openToolboxRow(activity, "Regulations")
        val chooser = current() as RegulationFragment
        // Row 0 of the chooser leads to the online handbooks; row 1 is used later for the
        // downloaded ones.
        chooser.requireView().requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list fragment appears first and its regulations load after it, so the wait covers
        // both; the extra idleMain lets the list bind its rows.
        idleUntil { (current() as? HuntingRegulationsFragment)?.viewModel?.regulations?.value != null }
        idleMain()

        val list = current() as HuntingRegulationsFragment
        // single() fails unless exactly one handbook is listed.
        assertEquals("Hunting Regulations 2024-2025", list.viewModel.regulations.value!!.single().title)
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0) as HuntingRegulationViewHolder
        // The row tells when the handbook last changed.
        assertEquals("Jul 1, 2024", row.binding.descriptionText.text.toString())

        // The download icon saves the handbook and its cover in the device's regulations folder.
        row.binding.iconView3.performClick()
        // The folder name is the title with each space as an underscore: "Hunting Regulations
        // 2024-2025" becomes "Hunting_Regulations_2024-2025".
        val folder = File(activity.externalCacheDir, "regulations/Hunting_Regulations_2024-2025")
        // Both conditions must hold, so the wait ends only once loading has cleared and the PDF is
        // on disk.
        idleUntil { list.viewModel.loading.value == false && File(folder, "hunting-regulations-2024.pdf").exists() }
        // A PDF file begins with the "%PDF" header, so this checks that the saved bytes are a PDF
        // and not some other response.
        assertTrue(File(folder, "hunting-regulations-2024.pdf").readText().startsWith("%PDF"))
        // The cover image has the PDF's base name with a .png extension.
        assertTrue(File(folder, "hunting-regulations-2024.png").length() > 0)

        // Back on the Regulations page, the downloaded handbooks list it from the device; its row
        // opens it in the PDF viewer, whose search bar finds its text.
        activity.goBack()
        idleMain()
        (current() as RegulationFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain()
        val downloaded = current() as HuntingRegulationsFragment
        assertEquals("Hunting Regulations 2024-2025", downloaded.viewModel.regulations.value!!.single().title)
        // fileName now holds the local path, so the handbook was listed from the folder and not
        // from the server.
        assertEquals(File(folder, "hunting-regulations-2024.pdf").path, downloaded.viewModel.regulations.value!!.single().fileName)
        downloaded.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // pdfiumSdk is non-null once the viewer has opened the document, which makes it the sign
        // that search can run.
        idleUntil { (current() as? PdfViewerFragment)?.pdfiumSdk != null }
        val viewer = current() as PdfViewerFragment
        assertEquals("Hunting Regulations 2024-2025", activity.supportActionBar!!.title)
        // Passing true submits the query, so the search starts straight away.
        activity.requireViewById<SearchView>(R.id.searchView).setQuery("regulations", true)
        idleUntil { viewer.pdfResult.value != null }
        assertEquals(1, viewer.pdfResult.value!!.matches.size)
        assertEquals("Hunting Regulations 2024-2025", viewer.pdfResult.value!!.matches[0].text)
        // Down steps to the first match, which the search bar counts.
        activity.requireViewById<android.view.View>(R.id.btn_search_down).performClick()
        idleMain()
        assertEquals("Page 1 of 1", activity.requireViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        // Back closes the viewer, its document and file with it, and shows the handbook list again.
        activity.onBackPressed()
        // Popping the viewer and rebinding the list take several looper passes, so this polls
        // until row 0 has a holder.
        waitFor("the handbook list") { (current() as? HuntingRegulationsFragment)?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        val listed = (current() as HuntingRegulationsFragment).binding.recyclerView.findViewHolderForAdapterPosition(0) as HuntingRegulationViewHolder
        assertEquals("Hunting Regulations 2024-2025", listed.binding.titleText.text.toString())
    }

    /** With the server out of reach, the download icon tells that the handbook could not be downloaded, saves nothing and stays. */
    @Test
    fun aHandbookThatCannotBeFetchedIsNotSavedAsDownloaded() {
        val activity = startApp()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        openToolboxRow(activity, "Regulations")
        (current() as RegulationFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { (current() as? HuntingRegulationsFragment)?.viewModel?.regulations?.value != null }
        idleMain()
        val list = current() as HuntingRegulationsFragment

        // Stopping the stub server makes the download request fail; the server is started again at
        // the end of the test.
        server.server.stop()
        (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as HuntingRegulationViewHolder).binding.iconView3.performClick()
        idleUntil { list.viewModel.loading.value == false }
        idleMain()
        // ShadowToast keeps the latest toast's text, so the message can be read without a visible
        // window.
        assertEquals("The file could not be downloaded.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The handbook's folder must not exist at all after a failed fetch.
        assertFalse(File(activity.externalCacheDir, "regulations/Hunting_Regulations_2024-2025").exists())
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0) as HuntingRegulationViewHolder
        // The download icon still shows, so the handbook is not treated as downloaded.
        assertEquals(android.view.View.VISIBLE, row.binding.iconView3.visibility)
        server.start(null)
    }

    /**
     * In one handbook a second and a third word are typed and found, each with the whole bar on a 360dp screen; after that,
     * the next handbook opens with the search bar whole (no old query, Up or Down) and finds its own text.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aSecondHandbookOpensWithTheWholeSearchBar() {
        val activity = startApp()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        openToolboxRow(activity, "Regulations")
        (current() as RegulationFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { (current() as? HuntingRegulationsFragment)?.viewModel?.regulations?.value != null }
        idleMain()
        // Clicks the first handbook, waits until the viewer has its PDF handle, then idles once
        // more so the search bar is laid out before it is used.
        fun openHandbook(): PdfViewerFragment {
            (current() as HuntingRegulationsFragment).binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { (current() as? PdfViewerFragment)?.pdfiumSdk != null }
            idleMain()
            return current() as PdfViewerFragment
        }
        val search = activity.requireViewById<SearchView>(R.id.searchView)
        val first = openHandbook()
        search.setQuery("regulations", true)
        idleUntil { first.pdfResult.value != null }
        activity.requireViewById<android.view.View>(R.id.btn_search_down).performClick()
        idleMain()
        val bar = activity.requireViewById<android.view.View>(R.id.search_layout)
        val cancel = activity.requireViewById<android.view.View>(R.id.btn_search_close)
        // The SearchView's text field has a platform id, so it is looked up by name rather than
        // through the app's R.
        val field = search.requireViewById<android.view.View>(search.resources.getIdentifier("android:id/search_src_text", null, null))
        // A view counts as on screen when it is shown, has a width, and its left and right edges
        // lie inside the root view; at 360dp xhdpi the root is 720 px wide, so a view at x = 600
        // with width 80 passes and one at x = 680 does not.
        fun onScreen(id: Int) = activity.requireViewById<android.view.View>(id).let { v ->
            val x = IntArray(2).also { v.getLocationInWindow(it) }[0]
            v.isShown && v.width > 0 && x >= 0 && x + v.width <= v.rootView.width }
        // The field, left folded to its icon by the first search, opens at the icon's tap.
        tapCentre(search.requireViewById(search.resources.getIdentifier("android:id/search_button", null, null)))
        // Each pair is a word and the one char offset it is expected at; the search ignores case,
        // so "hunting" at 0 and "2024" at 20 both fit text that begins "Hunting Regulations
        // 2024-2025".
        for ((word, at) in listOf("2024" to 20, "hunting" to 0)) {
            tapCentre(field)
            search.setQuery(word, true)
            // The previous word's result stays in pdfResult until the new search finishes, so this
            // polls for exactly the expected offset.
            idleUntil { first.pdfResult.value!!.matches.map { it.charOffset } == listOf(at) }
            assertEquals(listOf(at), first.pdfResult.value!!.matches.map { it.charOffset })
            // The field must take more than a third of the bar while the title, Up, Down and close
            // all stay inside the window, which the narrow screen makes tight.
            assertTrue(field.width > bar.width / 3 && listOf(R.id.tv_title, R.id.btn_search_up, R.id.btn_search_down, R.id.btn_search_close).all { onScreen(it) })
        }

        // Back on the handbooks, the next one opens.
        activity.onBackPressed()
        idleUntil { (current() as? HuntingRegulationsFragment)?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        val second = openHandbook()
        // An empty query means the previous word did not carry over to the new viewer.
        assertEquals("", search.query.toString())
        // cancel.right <= bar.width keeps the close button inside the bar's width.
        assertTrue(search.isShown && search.width > 0 && cancel.isShown && cancel.right <= bar.width)
        // Neither Up nor Down is shown before any search has run in this viewer.
        assertTrue(listOf(R.id.btn_search_up, R.id.btn_search_down).none { activity.requireViewById<android.view.View>(it).isShown })
        search.setQuery("2024", true)
        idleUntil { second.pdfResult.value != null }
        // The second viewer finds "2024" at 20, as the first did, so the search runs on the newly
        // opened document.
        assertEquals(listOf(20), second.pdfResult.value!!.matches.map { it.charOffset })
    }

    /** The search's rule: the trimmed term, case ignored, every occurrence; a blank term finds nothing; no document, no result. */
    @Test
    fun theSearchFindsEveryOccurrenceOfTheTrimmedTermInAnyCase() {
        // The handbook bytes are copied from the stub server into a temp file, so PdfiumSDK can
        // open them through a read-only descriptor.
        val file = File.createTempFile("handbook", ".pdf")
        file.writeBytes(URL(server.server.baseUrl() + "regulations.gov/hunting-regulations-2024.pdf").readBytes())
        val viewer = DownloadFragment()
        // invokeSuspend is called on the task directly, so each search runs on the test thread and
        // returns before the next line; the cast is nullable because a missing document gives
        // null.
        val search = { term: String -> PdfTextSearch(viewer, term, null).invokeSuspend(Unit) as SearchResult? }

        // pdfiumSdk is not yet set, so there is no document and the result is null.
        assertNull(search("hunting"))
        viewer.pdfiumSdk = PdfiumSDK().apply { open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) }
        // Padding and case are dropped: "  REGULATIONS " trims to "REGULATIONS" and matches at 8,
        // just after the eight characters of "Hunting ".
        assertEquals(listOf(8), search("  REGULATIONS ")!!.matches.map { it.charOffset })
        // "20" occurs twice, at the start of 2024 (20) and of 2025 (25), and both are returned in
        // order of position.
        assertEquals(listOf(20, 25), search("20")!!.matches.map { it.charOffset })
        assertEquals(0, search("elk")!!.matches.size)
        // A term of spaces trims to nothing and gives an empty result, not null, because a
        // document is open.
        assertEquals(0, search("   ")!!.matches.size)
    }
}
