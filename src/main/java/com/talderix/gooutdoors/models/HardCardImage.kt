package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.FileInputStream
import java.io.InputStream
import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest

open class HardCardImage : RealmModelBase(), RealmObject, Serializable {
    /*
      Variable to bind name of the property of server response to local variable
      For E.g. HardCardTypeID at Server will be bonded to id variable defined below
  */
    @PrimaryKey
    @SerializedName("HardCardTypeID")
    var id: Int = 0
    /*
     Variable to bind name of the property of server response to local variable
     For E.g. ImgPrintSideUrl at Server will be bonded to printSideImageUrl variable defined below
 */

    @SerializedName("ImgPrintSideUrl")
    var printSideImageUrl: String = ""


    /*
         Variable to bind name of the property of server response to local variable
         For E.g. ImgFrontSideUrl at Server will be bonded to frontSideImageUrl variable defined below
     */
    @SerializedName("ImgFrontSideUrl")
    var frontSideImageUrl: String = ""


    /*
    variable to hold local file name of back side image
     */
    internal var backSideImage: String? = null

    /*
    variable to hold local file name of front side image
      */
    internal var frontSideImage: String? = null

    /*
    function to return the image stored as back side image
     */
    fun getBackSideImage(context: Context): Bitmap? {
        // Returns null when no file name has been stored.
        val input = backSideImage
        input?.let {
            return openImageFromDevice(context, it)
        } ?: kotlin.run {
            return null
        }
    }

    /*
      function to return the image stored as front side image
       */
    fun getFrontSideImage(context: Context): Bitmap? {
        val input = frontSideImage
        input?.let {
            return openImageFromDevice(context, it)
        } ?: kotlin.run {
            return null
        }
    }

    /*
    function to save back side image
     */
    fun setBackSideImage(inputStream: InputStream, context: Context) {
        this.backSideImage = saveFileToDevice(context, inputStream)
    }

    /*
    function to save front side image
     */
    fun setFrontSideImage(inputStream: InputStream, context: Context) {
        this.frontSideImage = saveFileToDevice(context, inputStream)
    }

    /*
    function to get image from byte array
    @param bytes <ByteArray > byte array of image
    @return <Bitmap / null > Desired image
    **/
    private fun getImage(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)


    /*
       function to open image from local device storage
       @param context <Context> context with app instantiation
       @param desired name of the image with extension
       @return <Bitmap / null > Desired image
       **/
    private fun openImageFromDevice(context: Context, fileName: String): Bitmap? {
        try {
            val fis: FileInputStream = context.openFileInput(fileName)
            fis.use {
                // use closes the stream even though the return leaves the block early.
                return getImage(fis.readBytes())
            }
        } catch (e: Exception) {
            val message = "Exception caught : ${e.message}"
            // isInitialized is checked first, so appContext() is only reached after
            // initialization. Logcat output is also gated by shouldLogData.
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("HardCardImages", message)
            }
            // The exception is recorded to Crashlytics whether or not it was logged.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    /*
        function to save image to local device storage
        @param inputStream image data
        @return <String> Desired name of the image with extension
        **/
    private fun saveFileToDevice(context: Context, inputStream: InputStream): String {
        // The whole stream is read into memory. It is not closed here, so the caller owns it.
        val bytes = inputStream.readBytes()
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(bytes)
        val bigInt = BigInteger(1, digest)
        // The digest is read as an unsigned number and padded to 32 hex digits, so leading zero
        // bytes stay in the name. Identical image bytes always map to the same file name.
        val imageName = "%032x".format(bigInt) + ".png"
        // Any earlier file under this name is removed before it is written again.
        context.deleteFile(imageName)
        val stream = context.openFileOutput(imageName, Context.MODE_PRIVATE)
        stream.use {
            // The output is always PNG whatever the input format. PNG is lossless, so the quality
            // value of 100 has no effect.
            getImage(bytes = bytes)?.let { trimBitmap(it).compress(Bitmap.CompressFormat.PNG, 100, stream) }
        }
        return imageName
    }

    /*
        function to trim transparent part from image
        @param bmp Desired image
        @return image with transparent part remove from all sides
        **/
    private fun trimBitmap(bmp: Bitmap): Bitmap {
        val imgHeight = bmp.height
        val imgWidth = bmp.width

        //TRIM WIDTH - LEFT
        var startWidth = -1
        // startWidth also serves as the "not found" flag, and the scan stops at the first column
        // holding content.
        for (x in 0 until imgWidth) {
            if (startWidth == -1) {
                for (y in 0 until imgHeight) {
                    // A pixel value of 0 is fully transparent black. Any other value, including a
                    // transparent pixel with colour, counts as content.
                    if (bmp.getPixel(x, y) != 0) {
                        startWidth = x
                        break
                    }
                }
            } else break
        }

        //TRIM WIDTH - RIGHT
        var endWidth = 0
        // The range runs from the last column down to column 0.
        for (x in imgWidth - 1 downTo -1 + 1) {
            if (endWidth == 0) {
                for (y in 0 until imgHeight) {
                    if (bmp.getPixel(
                            x,
                            y
                        ) != 0
                    ) {
                        endWidth = x
                        break
                    }
                }
            } else break
        }

        //TRIM HEIGHT - TOP
        var startHeight = -1
        for (y in 0 until imgHeight) {
            if (startHeight == -1) {
                for (x in 0 until imgWidth) {
                    if (bmp.getPixel(x, y) != 0) {
                        startHeight = y
                        break
                    }
                }
            } else break
        }

        //TRIM HEIGHT - BOTTOM
        var endHeight = 0
        for (y in imgHeight - 1 downTo -1 + 1) {
            if (endHeight == 0) {
                for (x in 0 until imgWidth) {
                    if (bmp.getPixel(x, y) != 0) {
                        endHeight = y
                        break
                    }
                }
            } else break
        }

        // The result is cut from bmp using the bounds found above.
        val bmap = Bitmap.createBitmap(
            bmp,
            startWidth,
            startHeight,
            endWidth - startWidth + 1,
            endHeight - startHeight + 1
        )

        return bmap
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardImage::class, HardCardImage::id)
}
