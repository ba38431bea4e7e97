package app.home

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.talderix.gooutdoors.R
import com.talderix.pdfium.PdfiumSDK

/**
 * Keeps the page label and slider in step with the pager. Positions are zero-based but shown
 * one-based: position 0 of 12 pages shows "1" of "12" and slider value 1.
 */
internal class PdfPageChangeListener(val fragment: DownloadFragment,
                                private val pager: ViewPager2,
                                private val sdk: PdfiumSDK) : OnPageChangeCallback() {
    /**
     * Listener to listen to page changes within the PDF Reader
     *
     * @param fragment DownloadFragment
     * @param pager ViewPager2 that is iterating through the PDF pages
     * @param sdk PdfiumSDK of the PDF document
     */

    override fun onPageSelected(position: Int) {
        // Change page count label
        fragment.binding.valueLabel.text = pager.context.getString(
            R.string.pdf_page_count_label,
            (position + 1).toString(),
            sdk.nativeGetPageCount(sdk.documentPtr).toString()
        )
        // Change slider value
        fragment.binding.valueSlider.value = position.toFloat()+1
    }
}
