/*
 * Shows, edits and shares the attributes of a map feature picked on the map, inside a bottom-sheet
 * pop-up. loadPopupDetails is the entry point. It stores the identify result in the shared
 * PopUpViewModel and sets the ownership and edit/delete capability states. It then fills the field
 * list either from the layer's Popup (through setPopupAndRefresh) or straight from the feature's
 * editable fields, then loads attachments. Observers set up in onViewCreated turn those view-model
 * states into visible buttons, loader and error text. Edits wait in viewModel.attributeMap until
 * Save sends them through updateFeature; cancelling or leaving reloads the details and drops them.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.pages.DividerItemDecoration

import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.mapping.popup.AttachmentsPopupElement
import com.sytenix.mapping.popup.FieldsPopupElement
import com.sytenix.mapping.popup.Popup
import com.sytenix.mapping.popup.TextPopupElement
import com.sytenix.mapping.view.IdentifyLayerResult
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.PopUpViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.CameraGalleryPicker
import com.talderix.gooutdoors.utilities.ImagePickerCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.ui2.PopUpAdapter

import app.webpage.LicenseWebViewClient

import app.arcgis.offline.PopUpFragmentBase
import app.arcgis.offline.FieldDescriptor
import app.arcgis.offline.OfflineMapFragment
import app.arcgis.offline.PopupClickListener
import app.arcgis.offline.DeleteAttachmentContinuation
import app.arcgis.offline.SetupRecyclerContinuation
import app.offlinemap.OfflineMapDao
import app.databinding.PopUpDetailBinding
import app.di.FragmentHolder
import app.arcgis.offline.OfflineMapUriLoader
import app.arcgis.offline.ThumbnailSaver
import app.arcgis.offline.PopUpResetCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.nio.charset.Charset

/**
 * Implements ImagePickerCallback so picked images return through onImagePicked.
 * arcGISFragmentViewModel and imagePicker must be assigned before onViewCreated runs, because it
 * reads both.
 */
class PopUpFragment : PopUpFragmentBase(), ImagePickerCallback {

  /**
   * Read by almost every method, starting with onViewCreated; reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var arcGISFragmentViewModel: SyteNixViewModel

  lateinit var imagePicker: CameraGalleryPicker

  /**
   * Non-null only when the identify result carried a pop-up; it selects the Popup path in
   * populateRecycler and setTitleText and is passed to updateFeature as the flag popup != null.
   */
  private var popup: Popup? = null

  /**
   * OBJECTID of the shown feature, or 0 when the attribute is missing or not a Long;
   * buildDeepLinkUrl encrypts it into the link.
   */
  private var objectId: Long = 0

  var attachmentsLoader: OfflineMapDao? = null

  /**
   * Assigned in onCreateView; every view access below goes through it.
   */
  lateinit var binding: PopUpDetailBinding

  /**
   * Requires the parent fragment to be an OfflineMapFragment. Its flag is read on first use only.
   */
  val webMapFlag: Boolean by lazy {
    (requireParentFragment() as OfflineMapFragment).webMapFlag
  }

  /**
   * Scoped to the parent's activity rather than this fragment, so the same PopUpViewModel and its
   * pending edits and identify result are shared with other fragments of that activity and outlive
   * this view.
   */
  val viewModel by viewModels<PopUpViewModel>(
    ownerProducer = { requireParentFragment().requireActivity() })

  /** True while the attachments panel (click kind 3) is showing. */
  var pendingFlag = false

  var pendingCount = 0

  companion object{
    const val DEFAULT_VALUE = 0
  }

  suspend fun buildDeepLinkUrl(): String {
    val mapID = if (!webMapFlag) {
      Uri.encode(arcGISFragmentViewModel.fragment.itemId)
    } else {
      arcGISFragmentViewModel.pendingSelection?.let {
        withContext(Dispatchers.IO) {
          OfflineMapUriLoader(this@PopUpFragment, it).load()
        }
      }
    }

    return encryptionService.encryptCid(objectId.toInt()).let { code ->
      Uri.Builder()
        .scheme(getString(R.string.deep_linking_scheme))
        .authority(getString(R.string.host_name))
        .appendQueryParameter("id", code)
        .appendQueryParameter("mapId", mapID)
        .build()
        .toString()
        .let { deepLinkEndpoint ->
          config.urls?.deepLinkForwardURL
            ?.let {
              // When a forward URL is configured, the whole deep link is UTF-8 Base64-encoded and
              // added as a path segment of that URL. Otherwise the link is returned unchanged.
              Uri.parse(
                it
              )
                .buildUpon()
                .appendPath(
                  Base64.encodeToString(
                    deepLinkEndpoint.toByteArray(Charset.forName("UTF-8")),
                    Base64.DEFAULT
                  )
                )
                .build()
                .toString()
            }
            ?: deepLinkEndpoint
        }
    }
  }

  /**
   * Nothing happens when the file cannot be decoded to a bitmap. The thumbnail is saved on IO in
   * the view model's scope, which belongs to the activity, so the save is not tied to this
   * fragment's view.
   */
  override fun onImagePicked(path: String) {
    BitmapFactory.decodeFile(path)?.let { bitmap ->
      viewModel.viewModelScope.launch(Dispatchers.IO) {
        ThumbnailSaver(path, this@PopUpFragment, bitmap).save()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = PopUpDetailBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.iconImage.setOnClickListener(PopupClickListener(this@PopUpFragment, 0))
    binding.cancelButton.setOnClickListener(PopupClickListener(this@PopUpFragment, 2))
    val bottomSheetBehavior = arcGISFragmentViewModel.popUpBottomSheetBehavior

    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
      }
    })

    binding.webView.apply webView@{
      // The vertical scroll offset is kept in pendingCount.
      onScrollChangedCallback = FragmentHolder(1, this@PopUpFragment)
      webViewClient = LicenseWebViewClient(this@PopUpFragment, this@webView, 1)
    }

    // Each non-null URL is loaded in the web view. post queues the load on the view's message
    // queue instead of loading during the observer call.
    viewModel.selectedElement.observe(viewLifecycleOwner) {
      it?.let {
        binding.webView.post {
          binding.webView.loadUrl(it)
        }
      }
    }

    viewModel.editMode.observe(viewLifecycleOwner) { editing ->
      if (editing) {
        binding.loader.visibility = View.VISIBLE
      } else {
        binding.loader.visibility = View.GONE
      }
      // The field rows read the edit state when bound, so entering or leaving edit mode rebinds them.
      binding.reviewsList.adapter?.notifyDataSetChanged()
    }
    // visibleState is true only for editable layers whose feature is not another customer's (see
    // loadPopupDetails). False hides both the edit button and the Cancel button shown during edit
    // mode.
    viewModel.visibleState.observe(viewLifecycleOwner) { editingMode ->
      if (editingMode) {
        binding.editButton.visibility = View.VISIBLE
      } else {
        binding.editButton.visibility = View.GONE
        binding.button.visibility = View.GONE
      }
    }
    // A false value resets the label to "Edit", which the arrow handler and the edit button read
    // to decide what a tap does. Cancel and "Lose Changes" set it false before reloading.
    viewModel.hasPopupState.observe(viewLifecycleOwner) { popup ->
      if (popup) {
        binding.editButton.text = "Save"
      } else {
        binding.editButton.text = "Edit"
        binding.editButton.visibility = View.VISIBLE

      }
    }

    binding.priceText.setOnClickListener {
      (binding.priceText.parent as View).performClick()
    }

    // enabledState follows the layer's delete capability, set in loadPopupDetails.
    viewModel.enabledState.observe(viewLifecycleOwner) {
      if (it) {
        binding.cancelButton.visibility = View.VISIBLE
      } else {
        binding.cancelButton.visibility = View.GONE
      }
    }
    // An attachment's delete button (PopUpAdapter) sets attachments; that attachment is deleted.
    viewModel.attachments.observe(viewLifecycleOwner) { attachment ->
      attachment?.let { lifecycleScope.launch { DeleteAttachmentContinuation(this@PopUpFragment, it)() } }
    }
    // Besides errors, populateRecycler puts the text of a TextPopupElement here, so that text
    // appears in this view; null hides it.
    viewModel.errorState.observe(viewLifecycleOwner) { error ->
      error?.let {
        binding.errorMessage.text = "Error: $it"
        binding.errorMessage.visibility = View.VISIBLE
      } ?: run {
        binding.errorMessage.visibility = View.GONE
      }
    }

    // Edit mode is marked by priceText being "$" (set when Edit is tapped, ended on close and on each
    // load). In edit mode with the
    // button reading "Edit", pending edits are dropped and the details reloaded; with "Save", the
    // user is asked first; outside edit mode the pop-up closes.
    binding.arrowImage.setOnClickListener {
      if (binding.priceText.text == "$" && binding.editButton.text == "Edit") {
        viewModel.hasPopupState.value = false
        viewModel.attributeMap.clear()
        // Reloading needs the stored identify result. If none was loaded, pending edits are still
        // cleared but nothing reloads.
        lifecycleScope.launch {
          viewModel.identifyResult?.let {
            loadPopupDetails(it)
          }
        }
      } else if (binding.priceText.text == "$" && binding.editButton.text == "Save") {
        showUnsavedChangesDialog()
      } else {
        this@PopUpFragment.closePopUp()
      }
    }

    binding.titleText.setOnClickListener {
      (binding.titleText.parent as View).performClick()
    }

    // A subtitle tap first runs the arrow logic above (which may discard edits, ask, or close) and
    // then passes the click to the subtitle's parent.
    binding.subtitleText.setOnClickListener {
      binding.arrowImage.callOnClick()
      (binding.subtitleText.parent as View).performClick()
    }

    // Cycles the header through its states. Null state: hide subtitle and set the state to false.
    // False: show title and subtitle, rotate to 180 and set true. True with subtitle visible: hide
    // both, rotate to 90 and set false. True with subtitle hidden: show subtitle only, at 180.
    binding.badgeImage.setOnClickListener {
      viewModel.arrowState.value?.let {
        if (it) {
          if (binding.subtitleText.visibility == View.VISIBLE) {
            viewModel.arrowState.value = !it
            binding.subtitleText.visibility = View.GONE
            binding.badgeImage.rotation = 90f
            binding.titleText.visibility = View.GONE
          } else {
            viewModel.arrowState.value = true
            binding.subtitleText.visibility = View.VISIBLE
            binding.badgeImage.rotation = 180f
            binding.titleText.visibility = View.GONE
          }
        } else {
          binding.titleText.visibility = View.VISIBLE
          viewModel.arrowState.value = true
          binding.subtitleText.visibility = View.VISIBLE
          binding.badgeImage.rotation = 180f
        }

      } ?: run {
        viewModel.arrowState.value = false
        binding.subtitleText.visibility = View.GONE
      }
    }


    // The button label is the mode switch. "Edit" enters edit mode and turns on the Cancel button.
    // "Save" sends pending edits when there are any, or shows a toast when there are none.
    binding.editButton.setOnClickListener {
      when (binding.editButton.text) {
        "Edit" -> {
          // Fields become editable.
          viewModel.editMode.value = true
          binding.editButton.text = "Save"
          binding.priceText.text = "$"
          binding.arrowImage.visibility = View.GONE
          binding.titleText.visibility = View.GONE
          binding.badgeImage.visibility = View.GONE
          binding.button.visibility = View.VISIBLE
          binding.button.text = "Cancel"
          // The listener is set again each time edit mode starts. Cancel drops pending edits and
          // reloads, and loadPopupDetails then ends edit mode.
          binding.button.setOnClickListener {
            viewModel.hasPopupState.value = false
            viewModel.attributeMap.clear()
            lifecycleScope.launch {
              viewModel.identifyResult?.let {
                loadPopupDetails(it)
              }
            }
          }
        }

        "Save" -> {
          if (viewModel.attributeMap.isNotEmpty())
            lifecycleScope.launch {
              viewModel.identifyResult?.let {
                saveEdits(it)
              }
            }
          else {
            Toast.makeText(
              requireActivity(),
              "No Edits To Save",
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
    }


    imagePicker.registerLaunchers(this)
  }

  // Removes the current customer from the feature's "Shared" list and saves the feature.
  suspend fun unsharePopUp(result: IdentifyLayerResult, arcGISFeature: ArcGISFeature) {
    // "Shared" holds a JSON list of ints; a missing or non-string value counts as "[]". For
    // example, "[3,7]" with selectionMode 7 becomes "[3]". GlobalID is removed and the whole map
    // is sent to updateFeature; the returned result is not checked here.
    val featureAttributes: MutableMap<String, Any?> = arcGISFeature.attributes
    val typeToken = object : TypeToken<MutableList<Int>>() {}.type
    val shared: MutableList<Int> =
      Gson()
        .fromJson(
          (featureAttributes["Shared"] as? String) ?: "[]",
          typeToken
        )

    shared.remove(arcGISFragmentViewModel.selectionMode)
    featureAttributes["Shared"] =
      Gson().toJson(shared)
    featureAttributes.remove("GlobalID")
    arcGISFragmentViewModel.updateFeature(
      result,
      featureAttributes,
      popup != null,
      webMapFlag
    )
  }

  /**
   * updateFeature's nullable result decides the outcome. With null, nothing changes and no toast
   * shows. With true, each edited value is copied into the field descriptor whose fieldName equals
   * the edit's key, pending edits are cleared and the list rebinds. An edit whose key matches no
   * descriptor is saved but not shown. False only shows "Edit Failed" and keeps the pending edits.
   */
  suspend fun saveEdits(identifyResult: IdentifyLayerResult) {
    val success =
      arcGISFragmentViewModel.updateFeature(
        identifyResult,
        viewModel.attributeMap,
        popup != null,
        webMapFlag
      )

    success?.apply {
      if (this) {
        viewModel.attributeMap.entries.forEach { (key, value) ->
          val descriptor =
            viewModel.fieldValues.keys.find { it.fieldName == key }

          descriptor?.let {

            viewModel.fieldValues[it] = value
          }
        }

        viewModel.attributeMap
          .clear()
        binding.reviewsList.adapter?.notifyDataSetChanged()
      }

      Toast.makeText(
        requireContext(),
        if (this) "Edit Saved" else "Edit Failed",
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  /**
   * Returns an empty list when no identify result is stored yet.
   */
  suspend fun fetchFeatureList(): List<Attachment> {
    return viewModel.identifyResult
      ?.let {
        arcGISFragmentViewModel.fetchAttachments(it)
      }
      ?: emptyList()
  }

  suspend fun loadPopupDetails(identifyResult: IdentifyLayerResult) {

    // The ownership check comes first because the visibleState value below reads hasPopupState.
    val isPopupSelected = checkCustomerOwnership(identifyResult)
    viewModel.hasPopupState.value = isPopupSelected

    viewModel.identifyResult = identifyResult

    val customers =
      arcGISFragmentViewModel.featureLayer?.featureTable

    val info =
      (customers as ArcGISFeatureTable?)?.layerInfo

    // A layer with no layer info or no capabilities counts as neither editable nor deletable.
    val supportPopByEdit = info?.capabilities?.let {
      it.supportsEditing
    } ?: false

    val supportPopByDelete = info?.capabilities?.let {
      it.supportsDelete
    } ?: false

    // For example, an editable layer and a feature with no CustomerID gives true, so the edit
    // button shows.
    viewModel.visibleState.value =
      supportPopByEdit && viewModel.hasPopupState.value == false

    viewModel.enabledState.value = supportPopByDelete

    // Reset before either path, so an element from a previously shown feature does not linger
    // unless the Popup path sets a new one.
    viewModel.popupElement = FieldsPopupElement()

    // Only the first pop-up of the result is used.
    if (identifyResult.popups.isNotEmpty()) {
      identifyResult.popups.firstOrNull()?.let {
        setPopupAndRefresh(
          popup = it
        )
      }

    } else {
      // No pop-up, so the fields come from the first geo element, which must be an ArcGISFeature
      // to show anything. load() runs before attributes are read.
      popup = null
      (identifyResult.geoElements.firstOrNull() as? ArcGISFeature)
        ?.apply {
          load()
          objectId = attributes["OBJECTID"] as? Long ?: 0
          // Editable fields of the feature, without the owner and environment columns
          val fieldValues = featureTable?.fields
            ?.filter {
              // Names are matched case-sensitively, and scale is the position after filtering. For
              // example, fields OBJECTID (read-only), Name, CustomerID and Notes give Name at
              // scale 0 and Notes at 1. Each descriptor shows the field alias and holds the value
              // read by the real field name.
              it.editable &&
                !it.name.equals("CustomerID", ignoreCase = false) &&
                !it.name.equals("Environment", ignoreCase = false)
            }
            ?.withIndex()
            ?.associate { (index, field) ->
              FieldDescriptor()
                .apply {
                  width = field.length
                  fieldName = field.alias
                  scale = index
                } to attributes[field.name]
            }
            ?.toMutableMap()
          val message = "Fields : $fieldValues"
          // Field values are logged only when the application is initialised and DataManager
          // allows data logging.
          if (MainApplication.isInitialized() &&
            DataManager(MainApplication.appContext()).shouldLogData()
          ) {
            Log.i(tag, message)
          }
          populateRecycler(
            fieldValues = fieldValues
          )
        }
      setTitleText(
        layerName = "${identifyResult.layerContent.name} Details"
      )
    }

    // Pending edits never survive a reload.
    viewModel.attributeMap.clear()
    // Each load ends edit mode, as PopupStateObserver's kind 4 (false) does: the price hint back.
    binding.priceText.text = getString(R.string.price_visibility_hint_app)
    // False hides the loader and rebinds the rows through the editMode observer.
    viewModel.editMode.value =
      false
    // Passes the click on to the subtitle's parent after every load, without the arrow handler.
    (binding.subtitleText.parent as View).performClick()
  }

  // True when the feature belongs to another customer.
  suspend fun checkCustomerOwnership(identifyResult: IdentifyLayerResult): Boolean =
    (identifyResult.geoElements.firstOrNull() as? ArcGISFeature)?.let { arcGISFeature ->
      arcGISFeature.load()
      // Examples: CustomerID 5 with selectionMode 5 gives false, 9 gives true, and a missing
      // CustomerID gives false. A result with no ArcGISFeature also gives false.
      val sharedValue = arcGISFeature.attributes["CustomerID"]
      !(sharedValue == arcGISFragmentViewModel.selectionMode || sharedValue == null)
    } ?: false

  /**
   * The popup field is stored first because populateRecycler(null) and setTitleText(null) choose
   * their branch from it.
   */
  suspend fun setPopupAndRefresh(popup: Popup) {
    this@PopUpFragment.popup = popup
    populateRecycler(
      fieldValues = null
    )
    setTitleText(
      layerName = null
    )
  }

  /**
   * A pop-up with a non-empty title shows that title. A pop-up without one, or a missing layer
   * name, shows "Details". Otherwise the layer name is shown.
   */
  private fun setTitleText(layerName: String?) {
    if (popup != null && popup?.title?.isNotEmpty() == true) {
      popup?.title.let {
        binding.footerText.text = it
        binding.footerText.visibility =
          View.VISIBLE
      }
    } else {
      if (popup != null || layerName.isNullOrEmpty()) {
        binding.footerText.text = "Details"
        binding.footerText.visibility = View.VISIBLE
      } else {
        binding.footerText.text = layerName
        binding.footerText.visibility = View.VISIBLE
      }
    }
  }

  /**
   * With no map and a stored pop-up, the rows come from its evaluated elements; otherwise the
   * given map, or an empty one, is used. Every call then builds a new adapter and starts the
   * attachment fetch.
   */
  suspend fun populateRecycler(fieldValues: MutableMap<FieldDescriptor, Any?>?) {
    if (fieldValues == null && popup != null) {
      val attributes = popup?.geoElement?.attributes
      val feature = popup?.geoElement as? ArcGISFeature
      feature?.load()
      objectId = attributes?.get("OBJECTID") as? Long ?: 0
      popup?.evaluateExpressions()
      popup?.evaluatedElements?.let { popupElements ->
        for (i in popupElements) {
          // Each FieldsPopupElement replaces fieldValues, so with several, the last one wins. A
          // field with no label and no matching table field gets a null name and width 250.
          if (i is FieldsPopupElement) {
            viewModel.popupElement = i
            i.fields
              .withIndex()
              .associate { (index, popupField) ->
                val field = feature?.featureTable?.fields?.firstOrNull {
                  it.name == popupField.fieldName
                }
                FieldDescriptor()
                  .apply {
                    width = field?.length ?: 250
                    fieldName = popupField.label ?: field?.name
                    scale = index
                  } to attributes?.get(popupField.fieldName)
              }.toMutableMap().let { map ->
                viewModel.fieldValues = map
              }
          } else if (i is AttachmentsPopupElement) {
            i.fetchAttachments()

            // These items last only until the fetch at the end of this method replaces
            // viewModel.items.
            viewModel.items = i.attachments.mapNotNull {
              it.attachment
            }
          } else if (i is TextPopupElement) {
            viewModel.popupElement = i
            viewModel.errorState.value = i.text
          }
        }
      }
    } else {
      viewModel.fieldValues = fieldValues ?: linkedMapOf()
    }
    //update the ui based on attributes
    binding.reviewsList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = PopUpAdapter(
        viewModel, 1
      )
      // Guarded so repeated calls do not stack extra dividers.
      if (itemDecorationCount == 0) addItemDecoration(
        DividerItemDecoration(requireContext())
      )
      isNestedScrollingEnabled = true
      // Stops the bottom sheet from taking the touch so the list can scroll inside it; returning
      // false leaves the event to the list.
      setOnTouchListener { _, _ ->
        parent.requestDisallowInterceptTouchEvent(true)
        false
      }
    }

    viewModel.viewModelScope.launch {
      fetchFeatureList()
          .toCollection(mutableListOf())
          .let { fileList ->
            viewModel.items = fileList
          }
      // Runs only after viewModel.items holds the fetched attachments.
      SetupRecyclerContinuation(this@PopUpFragment)()
    }

  }

  fun closePopUp() {
      // Casting activity to MainActivity means the host must be a MainActivity. Hiding the bottom
      // sheet comes last, after the reset.
      PopUpResetCoroutine(this, null).invokeSuspend(Unit)
      // Closing ends edit mode, as PopupStateObserver's kind 4 (false) does: the price hint back.
      binding.priceText.text = getString(R.string.price_visibility_hint_app)
      AppUtilities.hideKeyboardInActivity(activity as MainActivity)
      arcGISFragmentViewModel.popUpBottomSheetBehavior.state =
        BottomSheetBehavior.STATE_HIDDEN
  }

  /**
   * "Save" saves and stays in edit mode. "Lose Changes" drops edits and reloads, like Cancel.
   * "Review Changes" only dismisses, keeping the pending edits.
   */
  fun showUnsavedChangesDialog() {
    val dialog =
      AlertDialog.Builder(
        context,
        R.style.MyAlertDialogUnsaveStyle
      )
    dialog.apply {
      setPositiveButton(
        "Save",
        DialogInterface.OnClickListener { dialog, _ ->
          lifecycleScope.launch {
            viewModel.identifyResult?.let {
              saveEdits(it)
            }
          }
        })

      setNegativeButton(
        "Lose Changes",
        DialogInterface.OnClickListener { dialog, _ ->
          viewModel.hasPopupState.value = false
          viewModel.attributeMap.clear()
          lifecycleScope.launch {
            viewModel.identifyResult?.let {
              loadPopupDetails(it)
            }
          }
        })
    }
    dialog.setNeutralButton("Review Changes") { dialog, _ ->
      dialog.dismiss()
    }
    dialog.setTitle("Warning")
      .setMessage("You have unsaved changed, would you like to save your changes?")
      .setCancelable(true).create().show()
  }

}
