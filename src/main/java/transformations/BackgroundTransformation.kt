/*
 * Glide bitmap transformation that draws the source onto a pooled bitmap of the same size,
 * optionally through a zero-saturation colour filter, then lays a black layer over it; equals,
 * hashCode and the disk cache key all use both settings, so images with different settings are
 * cached apart.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Tints a page background or tile image: a black layer of [darkenPercent] percent opacity is drawn
 * over it, after turning it grey when [grayscale] is set.
 */
class BackgroundTransformation(private val darkenPercent: Int, private val grayscale: Boolean) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // outWidth and outHeight are not used: the result keeps the source's size, and a source
        // with no readable config falls back to ARGB_8888.
        val result = pool.get(toTransform.width, toTransform.height, config)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        if (grayscale) paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // Alpha is darkenPercent * 255 / 100 in whole numbers: 40 gives 102.
        canvas.drawColor(Color.argb(darkenPercent * 255 / 100, 0, 0, 0))
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is BackgroundTransformation && other.darkenPercent == darkenPercent && other.grayscale == grayscale

    override fun hashCode(): Int = ID.hashCode() + darkenPercent * 10 + if (grayscale) 1 else 0

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$darkenPercent$grayscale".toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "transformations.BackgroundTransformation"
    }
}
