package com.sytenix.internal.coreextensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreRGBColor
import java.io.ByteArrayInputStream
import java.time.Instant

/**
 * Returns the [CoreImage] as an Android [Bitmap].
 */
internal val CoreImage.bitmap: Bitmap
    get() {
        // Decodes the image contained in the byte data passed into a bitmap.
        val input = ByteArrayInputStream(encodedBuffer.byteArray)
        val bitmapImage = BitmapFactory.decodeStream(input)
        input.close()
        return bitmapImage
    }

/**
 * Returns the [CoreImage] as an Android [BitmapDrawable], which can be used as a drawable
 * resource in an Activity for example.
 */
internal val CoreImage.bitmapDrawable: BitmapDrawable
    get() = BitmapDrawable(bitmap)

/**
 * Returns the [CoreDateTime] object as a Java [Instant].
 */
internal val CoreDateTime.instant: Instant
    get() = Instant.ofEpochMilli(this.toUnixMilliseconds())

/**
 * Returns the [CoreColor] as a color integer in which the red and blue channels
 * of the core RGBA value are swapped.
 */
internal val CoreColor.rgba: Int
    get() = (this as CoreRGBColor).rgba.toInt().let { rgba24Bit ->
        val redAndBlueRemoved = rgba24Bit and 0xff00ff.inv()
        // Green and the top byte pass through unchanged while red and blue trade places, e.g.
        // 0x00112233 becomes 0x00332211.
        val redMovedToBlue = (rgba24Bit and 0xff0000) shr (2 * Byte.SIZE_BITS)
        // Shifting by two bytes moves red from bits 16 to 23 down to bits 0 to 7, e.g. 0x110000
        // becomes 0x11.
        val blueMovedToRed = (rgba24Bit and 0xff) shl (2 * Byte.SIZE_BITS)
        // The three parts never overlap, so or-ing them cannot corrupt any channel.
        redMovedToBlue or (redAndBlueRemoved or blueMovedToRed)
    }
