package app.location

import android.view.View
import j5.c_2
import j5.h_2

class FocusChangeHandler(
    private val index: Int,
    private val owner: Any,
) : View.OnFocusChangeListener {
    /**
     * Index decides how owner is cast, so each index must be paired with an owner of the matching
     * type. Index 0 opens the picker only when focus is gained.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (index) {
            0 -> {
                if (hasFocus) (owner as SolarLunarPageFragment).showDatePicker()
            }
            1 -> {
                (owner as c_2).t(owner.u())
            }
            else -> {
                (owner as h_2).i = hasFocus
                owner.q()
                if (!hasFocus) {
                    owner.t(false)
                    owner.j = false
                }
            }
        }
    }
}
