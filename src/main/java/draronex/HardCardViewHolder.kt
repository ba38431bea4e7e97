package draronex

import C9.d_2
import F3.b_2
import L3.f_2
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LicenseCardHostBinding
import app.di.AppComponent2
import app.migration.RealmListener
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.AppUtilities
import com.bumptech.glide.Glide
import app.analytics.c_2
import w3.n_2

class HardCardViewHolder(val adapter: HardCardPageAdapter, val binding: LicenseCardHostBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Taken once from the app component when the holder is built; the page adapter uses it to draw
     * the customer QR code.
     */
    val barcodeGenerator: AppUtilities

    var loaded = false

    init {
        val entryPoint = d_2.s(
            binding.root.context,
            RealmListener::class.java
        )
        barcodeGenerator = (entryPoint as AppComponent2).utilities
    }

    fun loadImage(imageView: ImageView, bitmap: Bitmap?, url: String?) {
        val transitionFactory = c_2(27, false)
        val cardImagePlaceholderDrawable =
            ColorDrawable(binding.root.resources.getColor(R.color.license_card_background, binding.root.resources.newTheme()))
        // With neither a bitmap nor a URL, a plain colour fills the view. With both, the bitmap is
        // used and the URL is ignored.
        if (bitmap == null && url == null) {
            Glide.with(binding.root.context).load(cardImagePlaceholderDrawable).into(imageView)
        } else if (bitmap == null) {
            Glide.with(binding.root.context)
                .`as`(Drawable::class.java)
                .load(url)
                .transition(b_2.b(transitionFactory))
                .diskCacheStrategy(n_2.d).into(imageView)
        } else {
            Glide.with(binding.root.context)
                .`as`(Drawable::class.java)
                .load(bitmap)
                .apply(f_2.y(n_2.c))
                .transition(b_2.b(transitionFactory))
                .diskCacheStrategy(n_2.b).into(imageView)
        }
    }
}
