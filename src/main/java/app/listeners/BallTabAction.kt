/*
 * Builds the Paint objects a CustomBallTab draws with, chosen by an integer code fixed at
 * construction, or records the tab's last selection when the code matches no paint case. Each call
 * to invoke creates a new Paint from the tab's current colors, so a color change shows up on the
 * next call.
 */
package app.listeners

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.talderix.gooutdoors.views.CustomBallTab

class BallTabAction(
    private val tab: CustomBallTab,
    private val type: Int
) : () -> Any {

    companion object {
        private const val CASE_BACKGROUND_PAINT_ACTIVE = 1
        private const val CASE_BACKGROUND_PAINT_INACTIVE = 2
        private const val CASE_ICON_PAINT_SELECTED = 3
        private const val CASE_ICON_PAINT_UNSELECTED = 4
    }

    /**
     * The result is typed Any, so callers must cast it: codes 1 to 4 yield a Paint, and any other
     * code yields Unit.
     */
    override fun invoke(): Any {
        return when (type) {
            CASE_BACKGROUND_PAINT_ACTIVE -> Paint().apply {
                color = tab.activeColor
            }
            CASE_BACKGROUND_PAINT_INACTIVE -> Paint().apply {
                color = tab.inactiveColor
            }
            CASE_ICON_PAINT_SELECTED -> Paint().apply {
                color = tab.selectedIconColor
                colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
            CASE_ICON_PAINT_UNSELECTED -> Paint().apply {
                color = tab.unselectedIconColor
                colorFilter = PorterDuffColorFilter(tab.unselectedIconColor, PorterDuff.Mode.SRC_IN)
            }
            else -> {
                tab.lastSelectedIndex = tab.selectedTabIndex
                Unit
            }
        }
    }
}
