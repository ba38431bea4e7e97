/*
 * Robolectric tests of the web page fragment, run against the stub server and a shadowed
 * PdfRenderer. Each test opens Fishing Info from the toolbox and then calls the shadow WebView's
 * client callbacks directly with stub-server URLs, which stands for the page loading them. From
 * there the tests check three outcomes: a PDF link opens in the app's viewer, a missing file
 * brings a retry message, and a finished checkout stores the customer. followFishingInfoLink
 * shares the open-and-follow steps.
 */
package app.webpage

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.TextView
import app.home.PdfViewerFragment
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.openSideMenu
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.pdfrenderer.ShadowPdfRenderer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class])
class WebPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theHomeTileOpensTheWebPageWhosePdfLinkOpensInThePdfViewer() {
        val activity = startApp()

        openToolboxRow(activity, "Fishing Info")

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebPageFragment
        val webView = shadowOf(page.binding!!.webView)
        assertEquals("Fishing Info", activity.supportActionBar!!.title)
        // The page's URL is built on the stub server's base URL, so the app's server address comes
        // from the test setup.
        assertEquals(server.server.baseUrl() + "web/fishing-info.html", webView.lastLoadedUrl)
        assertTrue(webView.webChromeClient is FileChooserChromeClient)

        // The page's link to a handbook PDF: the web view's client hands it to the in-app PDF viewer.
        val pdf = server.server.baseUrl() + "regulations.gov/hunting-regulations-2024.pdf"
        // Calling onPageStarted directly simulates the web view starting to load the PDF link; no
        // real navigation happens under Robolectric.
        webView.webViewClient.onPageStarted(page.binding!!.webView, pdf, null)
        // The safe cast keeps the poll from throwing while the web page is still in the container.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PdfViewerFragment)?.pdfiumSdk != null }

        val viewer = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PdfViewerFragment
        assertEquals(pdf, viewer.path)
        assertEquals(1, viewer.binding.pager.adapter!!.itemCount)
        // Named by its file; back returns to the web page.
        assertEquals("hunting-regulations-2024.pdf", activity.supportActionBar!!.title)
        // idleMain lets the back navigation's fragment change run before the container is checked.
        activity.onBackPressed()
        idleMain()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is WebPageFragment)
        assertEquals("Fishing Info", activity.supportActionBar!!.title)
    }

    /** Starts the app, opens Fishing Info from the toolbox and follows its link to the server's file [name]. */
    private fun followFishingInfoLink(name: String): com.talderix.gooutdoors.MainActivity {
        val activity = startApp()
        openToolboxRow(activity, "Fishing Info")
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebPageFragment
        // The same onPageStarted call as in the first test, with the file name joined onto the
        // server's path.
        shadowOf(page.binding!!.webView).webViewClient.onPageStarted(page.binding!!.webView, server.server.baseUrl() + "regulations.gov/$name", null)
        return activity
    }

    /** The PDF viewer hides the bottom bar; home, reached back by the toolbar's arrow, has it again. */
    @Test
    fun theBottomBarIsBackOnHomeAfterAPdf() {
        val activity = followFishingInfoLink("hunting-regulations-2024.pdf")
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PdfViewerFragment)?.pdfiumSdk != null }
        idleMain()
        // The bar is scrolled down, that is, hidden, while the viewer shows.
        assertTrue(activity.bottomAppBar.isScrolledDown)

        // Over another page the toolbar's button (which openSideMenu taps) is the back arrow.
        repeat(3) { openSideMenu(activity) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is app.home.HomeFragment)
        // Both the flag and a zero translation are checked, so the bar must actually be on screen
        // and not just marked as shown.
        assertTrue(activity.bottomAppBar.isScrolledUp && activity.bottomAppBar.translationY == 0f)
    }

    @Test
    fun aPdfLinkTheServerHasNoFileForOffersARetry() {
        followFishingInfoLink("missing.pdf")
        // The 404 answer arrives asynchronously, so this waits for any dialog to appear.
        idleUntil { ShadowDialog.getLatestDialog() != null }

        // The message joins the retry prompt with the server's status text and code.
        assertEquals("Press 'Okay' to try again. File not found (404)",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aLicenceBoughtOnTheWebPageIsAddedToTheDevice() {
        val activity = startApp()
        openToolboxRow(activity, "Fishing Info")
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebPageFragment

        // The licence site's checkout finishes (fully loaded) with the order id of Ada's licence.
        val loaded = object : WebView(activity) { override fun getProgress() = 100 }
        // The oid query parameter carries the order id; the URL path is the one the client treats
        // as a completed checkout.
        shadowOf(page.binding!!.webView).webViewClient.onPageFinished(loaded, server.server.baseUrl() + "licensing/checkoutcomplete.aspx?oid=700101")
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The dialog's positive button confirms adding the licence to the device.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // getCustomerByID is called inside runBlocking on each poll, until the stored customer
        // with id 1001 has the expected first name.
        idleUntil { runBlocking { page.dataManager.getCustomerByID(1001)?.firstName } == "Ada" }

        assertEquals("Marsh", runBlocking { page.dataManager.getCustomerByID(1001)?.lastName })
    }
}
