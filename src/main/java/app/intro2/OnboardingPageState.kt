package app.intro2

import android.content.Context
import android.graphics.Color

/** What OnboardingFragment puts into one onboarding page's arguments. */
class OnboardingPageState {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var backgroundColor: Int = 0
    var buttonsColor: Int = 0
    var textColor: Int = 0
    var image: Int = 0
    var imageUrl: String? = null
    var neededPermission: Array<String> = arrayOf()
    var possiblePermission: Array<String> = arrayOf()
    var callToActionTitle: String? = null
    var callToActionButtonColor: Int = 0
    var callToActionTitleColor: Int = 0
    var isSkipButtonEnabled: Boolean = false

    /** Sets the call to action button color from [color], or from [defaultColorRes] when it is not a color. */
    fun resolveColor(defaultColorRes: Int, context: Context, color: String?) {
        callToActionButtonColor = try {
            Color.parseColor(color!!.trim())
        } catch (e: Exception) {
            context.resources.getColor(defaultColorRes, context.theme)
        }
    }
}
