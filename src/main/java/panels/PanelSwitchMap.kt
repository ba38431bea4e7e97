package panels

import app.databinding.ButtonsTextBinding
import app.home.BaseDialogFragment

/** Base of the dialogs drawn on the buttons_text layout: labels over up to three buttons. */
abstract class PanelSwitchMap : BaseDialogFragment() {

    open var binding: ButtonsTextBinding? = null
}
