package app.home

import com.google.android.material.slider.Slider

/** Turns the pager to the page the slider was let go on; the slider counts pages from 1. */
internal class PdfSliderListener(private val fragment: DownloadFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.binding.pager.setCurrentItem(slider.value.toInt() - 1, false)
    }
}
