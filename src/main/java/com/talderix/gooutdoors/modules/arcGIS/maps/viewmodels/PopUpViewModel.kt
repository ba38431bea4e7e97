package com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels

import androidx.lifecycle.L_2
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.view.IdentifyLayerResult
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

/**
 * All state starts empty: flags are false, and the error, selection and results are null.
 */
class PopUpViewModel : GoOutdoorsBaseViewModel() {
    var items: List<Any?> = listOf()
    val loadingState3 = L_2(false)
    val hasPopupState = L_2(false)
    /**
     * mutableMapOf keeps insertion order, so iteration follows the order entries were added.
     */
    var fieldValues = mutableMapOf<Any?, String?>()
    val attributeMap = mutableMapOf<String, Any?>()
    val visibleState = L_2(false)
    val enabledState = L_2(false)
    val errorState = L_2<Throwable?>(null)
    var popupElement: PopupElement? = null
    var identifyResult: IdentifyLayerResult? = null
    val selectedElement = L_2<PopupElement?>(null)
}
