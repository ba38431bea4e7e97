package app.intro2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.talderix.gooutdoors.R
import parallax.ParallaxLayout

/**
 * One onboarding page: image, title, description and a call to action button. OnboardingFragment fills its arguments from an OnboardingPageState.
 */
class OnboardingPageFragment : SlideFragment() {
    /** The onboarding this page belongs to; set when the page is made. */
    var onboardingFragment: IntroFragment? = null

    override val backgroundColor: Int
        get() = arguments?.getInt("background_color") ?: 0

    override val indicatorColor: Int
        get() = arguments?.getInt("buttons_color") ?: 0

    /** Whether the intro shows its skip button on this page. */
    val isSkipButtonEnabled: Boolean
        get() = arguments?.getBoolean("is_skip_button_enabled") ?: false

    /** Permissions this page asks for; OnboardingFragment puts them into the arguments. */
    val primaryPermissions: Array<String>?
        get() = arguments?.getStringArray("needed_permission")

    val secondaryPermissions: Array<String>?
        get() = arguments?.getStringArray("possible_permission")

    private var parallaxLayout: ParallaxLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_page, container, false)
        parallaxLayout = view as? ParallaxLayout
        val args = arguments ?: Bundle()
        view.setBackgroundColor(backgroundColor)
        val imageView = view.requireViewById<ImageView>(R.id.onboarding_image)
        val imageUrl = args.getString("image_url")
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(imageView)
        } else if (args.getInt("image") != 0) {
            imageView.setImageResource(args.getInt("image"))
        }
        val textColor = args.getInt("text_color")
        view.requireViewById<TextView>(R.id.onboarding_title).apply {
            text = args.getString("title")
            setTextColor(textColor)
        }
        view.requireViewById<TextView>(R.id.onboarding_description).apply {
            text = args.getString("description")
            setTextColor(textColor)
        }
        view.requireViewById<Button>(R.id.onboarding_call_to_action).apply {
            val title = args.getString("call_to_action_title")
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = title
            setTextColor(args.getInt("call_to_action_title_color"))
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(args.getInt("call_to_action_button_color")))
            // The call to action ends the onboarding, as done does.
            setOnClickListener { onboardingFragment?.onLastPageReached() }
        }
        return view
    }

    /** Moves the page's parallax children as the pager scrolls; see ParallaxConstraintLayout. */
    fun setOffset(offset: Float) {
        parallaxLayout?.setOffset(offset)
    }

    companion object {
        /** Only a named permission can be requested. */
        fun isRequestable(permission: String?): Boolean = !permission.isNullOrEmpty()
    }
}
