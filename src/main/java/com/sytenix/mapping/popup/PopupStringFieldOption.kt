package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupStringFieldOption

/**
 * Defines how text input will be displayed in a pop-up.
 */
public sealed class PopupStringFieldOption(
    internal val corePopupStringFieldOption: CorePopupStringFieldOption
) {
    /**
     * The text entry box will be displayed as a single-line text entry box.
     */
    public object SingleLine : PopupStringFieldOption(CorePopupStringFieldOption.SINGLELINE)

    /**
     * The text entry box will be displayed as a multiline text entry box.
     */
    public object MultiLine : PopupStringFieldOption(CorePopupStringFieldOption.MULTILINE)

    /**
     * The text entry box will be displayed as a rich-text editor.
     */
    public object RichText : PopupStringFieldOption(CorePopupStringFieldOption.RICHTEXT)

    /**
     * The setting for how the text entry box will be displayed in a pop-up is not set.
     */
    public object Unknown : PopupStringFieldOption(CorePopupStringFieldOption.UNKNOWN)

    object Factory {
        fun convertToPublic(
            corePopupStringFieldOption: CorePopupStringFieldOption
        ): PopupStringFieldOption {
            // There is no else branch, so every core value needs its own case. Each case returns
            // the singleton object, so results can be compared by identity with SingleLine,
            // MultiLine, RichText or Unknown.
            return when (corePopupStringFieldOption) {
                CorePopupStringFieldOption.SINGLELINE -> SingleLine
                CorePopupStringFieldOption.MULTILINE -> MultiLine
                CorePopupStringFieldOption.RICHTEXT -> RichText
                CorePopupStringFieldOption.UNKNOWN -> Unknown
            }
        }
    }
}
