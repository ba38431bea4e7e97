/*
 * Holds one card page's binding and loads the card-face images into it. At construction it looks
 * up a utilities object from the application's Hilt singleton graph, and the page adapter uses
 * that object to build QR codes. loadImage picks the image source in this order: an in-memory
 * bitmap, then a URL, then a solid placeholder color. All images are loaded with Glide into the
 * given ImageView.
 */
package draronex

import dagger.hilt.EntryPoints
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LicenseCardHostBindingBase
import app.di.SingletonComponentImpl
import app.migration.RealmListener
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.AppUtilities
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HardCardViewHolder(val adapter: HardCardPageAdapter, val binding: LicenseCardHostBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    val barcodeGenerator: AppUtilities

    var loaded = false

    init {
        // The entry point is resolved on the application context, so the utilities object comes
        // from the app-wide singleton graph rather than from this view's context.
        val entryPoint = EntryPoints.get(
            binding.root.context.applicationContext,
            RealmListener::class.java
        )
        barcodeGenerator = (entryPoint as SingletonComponentImpl).appUtilities()
    }

    fun loadImage(imageView: ImageView, bitmap: Bitmap?, url: String?) {
        // Sets a 27 ms transition. Because cross-fade is disabled, the incoming image fades in
        // over the previous drawable instead of both fading at once.
        val transitionFactory = DrawableCrossFadeFactory.Builder(27).setCrossFadeEnabled(false).build()
        // The placeholder color is resolved against a fresh theme created from these resources.
        val cardImagePlaceholderDrawable =
            ColorDrawable(binding.root.resources.getColor(R.color.license_card_background, binding.root.resources.newTheme()))
        // A bitmap takes priority over a URL. Only when both are null is the solid placeholder
        // color shown.
        if (bitmap == null && url == null) {
            Glide.with(binding.root.context).load(cardImagePlaceholderDrawable).into(imageView)
        } else if (bitmap == null) {
            // RESOURCE caches the decoded, transformed result of the URL on disk, not the raw
            // download.
            Glide.with(binding.root.context)
                .`as`(Drawable::class.java)
                .load(url)
                .transition(DrawableTransitionOptions.with(transitionFactory))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView)
        } else {
            // The last diskCacheStrategy call sets NONE, so bitmaps already in memory are not
            // written to the disk cache.
            Glide.with(binding.root.context)
                .`as`(Drawable::class.java)
                .load(bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .transition(DrawableTransitionOptions.with(transitionFactory))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        }
    }
}
