package com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels

import androidx.lifecycle.MutableLiveData
import app.arcgis.offline.FieldDescriptor
import com.sytenix.data.Attachment
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.view.IdentifyLayerResult
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

/**
 * All state starts empty: flags are false, and the error, selection and results are null.
 */
class PopUpViewModel : GoOutdoorsBaseViewModel() {
    var items: List<Any?> = listOf()
    val editMode = MutableLiveData(false)
    val hasPopupState = MutableLiveData(false)
    /**
     * mutableMapOf keeps insertion order, so iteration follows the order entries were added.
     */
    var fieldValues = mutableMapOf<FieldDescriptor, Any?>()
    val attributeMap = mutableMapOf<String, Any?>()
    val visibleState = MutableLiveData(false)
    val enabledState = MutableLiveData(false)
    val errorState = MutableLiveData<String?>(null)
    var popupElement: PopupElement? = null
    var identifyResult: IdentifyLayerResult? = null
    /** The URL to show in the popup's web view. */
    val selectedElement = MutableLiveData<String?>(null)
    /** Whether the popup's detail panel is expanded; null until first toggled. */
    val arrowState = MutableLiveData<Boolean?>(null)
    /** The attachment last tapped in the attachments list. */
    val attachments = MutableLiveData<Attachment?>(null)
}
