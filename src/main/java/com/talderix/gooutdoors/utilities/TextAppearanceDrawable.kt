/*
 * Draws a text layout with paint styled from the theme's textAppearance. init reads the size,
 * typeface, style and colour from the theme and applies them to the paint. Each change that alters
 * the paint calls updateLayout, which builds a StaticLayout as wide as the unwrapped text and sets
 * the stored bounds to the layout's size. The intrinsic width and height are read from those
 * stored bounds. draw translates the canvas to the drawable's bounds and paints the layout.
 * onStateChange recolours the paint from the colour list.
 */
package com.talderix.gooutdoors.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

class TextAppearanceDrawable(context: Context) : Drawable() {
    private val textPaint: TextPaint
    private val resources: Resources
    private var text: CharSequence = ""
    private var textColor: ColorStateList
    private var layout: StaticLayout? = null
    /**
     * Written in two places: onBoundsChange copies the drawable's bounds here, and updateLayout
     * overwrites it with the layout size.
     */
    private val bounds: Rect
    private val alignment = Layout.Alignment.ALIGN_NORMAL
    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        // Restoring to the saved count undoes the translation, so the caller's canvas is left
        // unchanged.
        val save = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // draw needs updateLayout to have run at least once; until then layout is null and the !!
        // throws.
        layout!!.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        if (textPaint.alpha != alpha) {
            textPaint.alpha = alpha
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if (textPaint.colorFilter !== cf) {
            textPaint.colorFilter = cf
        }
    }

    override fun getOpacity(): Int {
        // Reported as translucent because text leaves most pixels uncovered.
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
    }

    private fun updateLayout() {
        // The width is the unwrapped text width rounded up, so lines break only at newlines; e.g.
        // 41.3 px gives a layout 42 px wide.
        val width = ceil(
            Layout.getDesiredWidth(
                text,
                textPaint
            ).toDouble()
        ).toInt()
        // Line spacing multiplier 1.0, no extra spacing, and no font padding above or below.
        layout = StaticLayout(
            text,
            textPaint,
            width,
            alignment,
            1.0f,
            0.0f,
            false
        )
        val w = layout!!.width
        val h = layout!!.height
        // Kotlin's indexed-set form of Rect.set(0, 0, w, h): the bounds start at the origin and
        // match the layout's size.
        bounds[0, 0, w] = h
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int {
        val bounds = bounds
        // -1 means no intrinsic size while the stored rect is empty.
        return if (bounds.isEmpty) -1 else bounds.right - bounds.left
    }

    override fun getIntrinsicHeight(): Int {
        val bounds = bounds
        return if (bounds.isEmpty) -1 else bounds.bottom - bounds.top
    }

    override fun isStateful(): Boolean {
        return textColor.isStateful()
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        var changed = false
        // -1 is the colour int for opaque white, used when no state entry matches. The method
        // returns true only when the paint colour actually changed.
        val color = textColor.getColorForState(stateSet, -1)
        if (textPaint.color != color) {
            textPaint.color = color
            changed = true
        }
        return changed
    }

    companion object {
        /**
         * A single attribute, so the theme's textAppearance reference is read at index 0.
         */
        val TEXT_APPEARANCE_ATTRS = intArrayOf(
            android.R.attr.textAppearance
        )

        /**
         * The order matters: init maps index 0 to size, 1 to typeface, 2 to style and 3 to colour.
         */
        val TEXT_STYLE_ATTRS = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
        )
    }

    init {
        resources = context.resources
        bounds = Rect()
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.density = resources.displayMetrics.density
        textPaint.isDither = true

        // Step 1.  Load TextAppearance from attributes.
        val appearance = context.theme.obtainStyledAttributes(TEXT_APPEARANCE_ATTRS)
        // -1 means the theme has no textAppearance, so step 2 reads nothing and the defaults below
        // are used.
        var resId = -1
        resId = appearance.getResourceId(0, resId)
        appearance.recycle()

        // Step 2.  Load the TextAppearance attributes.
        var a: TypedArray? = null
        if (resId != -1) a = context.obtainStyledAttributes(resId, TEXT_STYLE_ATTRS)
        // Defaults for missing attributes: 15 px text, no typeface family and no style.
        var textSize = 15
        var textColor: ColorStateList? = null
        var textStyle = -1
        var typefaceIndex = -1
        if (a != null) {
            val count = a.indexCount
            for (i in 0 until count) {
                // getIndex gives positions in TEXT_STYLE_ATTRS, and only for attributes the
                // appearance actually defines.
                val index = a.getIndex(i)
                if (index == 0) textSize = a.getDimensionPixelSize(index, textSize) else if (index == 1) typefaceIndex =
                    a.getInt(index, typefaceIndex) else if (index == 2) textStyle =
                    a.getInt(index, textStyle) else if (index == 3) textColor =
                    a.getColorStateList(index)
            }
            a.recycle()
        }

        // Fallback / sanity check.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xFF000000.toInt())
        }
        this.textColor = textColor

        // Update text color from set state.
        run {
            // state is the drawable's current state set, read at construction.
            val color = this.textColor.getColorForState(state, -1)
            if (textPaint.color != color) {
                textPaint.color = color
            }
        }

        // Set and update textSize.
        run {
            val size = textSize.toFloat()
            // The layout is built only when the size really changes the paint.
            if (size != textPaint.textSize) {
                textPaint.textSize = size
                updateLayout()
            }
        }


        // Resolve typeface into a desired family.
        var typefaceFamily: Typeface? = null
        // Maps the typeface values 1, 2 and 3 to sans, serif and monospace; any other value leaves
        // the family null, which means the paint's default.
        when (typefaceIndex) {
            1 -> typefaceFamily = Typeface.SANS_SERIF
            2 -> typefaceFamily = Typeface.SERIF
            3 -> typefaceFamily = Typeface.MONOSPACE
        }

        // Use style to create a desired typeface.
        if (textStyle > 0) {
            val desiredTypeface =
                if ((typefaceFamily == null)) Typeface.defaultFromStyle(textStyle) else Typeface.create(
                    typefaceFamily, textStyle
                )
            if (textPaint.typeface != desiredTypeface) {
                textPaint.typeface = desiredTypeface
                updateLayout()
            }

            val typefaceStyle = (if ((desiredTypeface != null)) desiredTypeface.style else 0)
            // Style bits the chosen typeface cannot supply are faked. Example: textStyle 3 (bold
            // italic) with a typeface whose style is 1 (bold) gives need = 2, so there is no fake
            // bold but italic becomes a -0.25 skew.
            val need = textStyle and typefaceStyle.inv()
            textPaint.isFakeBoldText = (need and Typeface.BOLD) != 0
            textPaint.textSkewX = if ((need and Typeface.ITALIC) != 0) -0.25f else 0f
        } else {
            // With no style requested, the faked bold and skew are cleared and the family alone is
            // used.
            textPaint.isFakeBoldText = false
            textPaint.textSkewX = 0f
            if (textPaint.typeface != typefaceFamily) {
                textPaint.typeface = typefaceFamily
                updateLayout()
            }
        }
    }
}
