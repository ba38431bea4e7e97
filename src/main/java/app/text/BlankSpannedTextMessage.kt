/*
 * Supplies the fixed warning text used when spanned text is requested for blank input; one shared
 * instance serves every caller.
 */
package app.text

class BlankSpannedTextMessage : () -> String {

    override fun invoke(): String = "Cannot create html spanned text on blank text. Returning blank string."

    companion object {
        val instance = BlankSpannedTextMessage()
    }
}
