package app.location

import android.view.View

class FocusChangeHandler(
    private val index: Int,
    private val owner: Any,
) : View.OnFocusChangeListener {
    /**
     * Index 0 opens the picker only when focus is gained; owner must then be a
     * SolarLunarPageFragment.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (index) {
            0 -> {
                if (hasFocus) (owner as SolarLunarPageFragment).showDatePicker()
            }
        }
    }
}
