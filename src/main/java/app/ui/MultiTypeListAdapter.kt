/*
 * Shows the rows of a number of different screens through one RecyclerView adapter, picking the
 * data source, row layout and binding code from a single integer code fixed when the adapter is
 * built. getItemCount reads the row count from that code's view model. onCreateViewHolder inflates
 * the matching data-binding layout. onBindViewHolder either fills the row inline or hands off to
 * one of the private bind helpers. Most binders store the view model and the position into the
 * generated binding, set its dirty bits and flush it with executePendingBindings, then attach a
 * click listener carrying the row position and an action code. updateData is the only path that
 * changes data through the adapter: it merges group check-in members and dispatches a DiffUtil
 * result.
 */
package app.ui

import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.groupcheckin.GroupCheckInCustomer
import app.databinding.AbstractStopItemBinding
import app.databinding.ActionPanelBinding
import app.databinding.BaseImageTextBinding
import app.databinding.FormTypeBinding
import app.databinding.HuntingRegulationItemBinding
import app.databinding.ItemSocialListViewBinding
import app.databinding.ListItemCardBinding
import app.databinding.MapCardBinding
import app.databinding.MapCategoryItemBinding
import app.databinding.MoonPhaseBinding
import app.databinding.MoonPhaseItemBinding
import app.databinding.PhotoViewBinding
import app.databinding.RegulationItemBinding
import app.databinding.RegulationItemBindingImpl
import app.databinding.RegulationsBinding
import app.databinding.SingleButtonBinding
import app.databinding.StopItemBinding
import app.databinding.ItemTideViewBinding
import app.downloads.DownloadViewHolder
import app.jalvanor.FeedingPageViewModel
import app.jalvanor.MoonPhaseViewHolder
import app.form.MapViewHolder
import app.form.ValueLookup
import app.form.FormViewModel
import app.list.ImageItemViewModelBase
import app.pages.pageLoadCoroutine
import app.pages.PdfPageViewHolder
import app.pages2.ItemViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import obletro.ObleTroViewModel
import app.ui2.BasemapViewHolder
import com.sytenix.mapping.Basemap
import com.talderix.gooutdoors.models.GalteZoFormatter
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.models.HarvestTagBusinessPin
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.talderix.gooutdoors.modules.arcGIS.viewmodels.GoSdMapItemViewModel
import com.talderix.gooutdoors.modules.forms.viewmodels.HarvestConfirmationDialogViewModel
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterViewModel
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel
import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel
import com.talderix.gooutdoors.modules.wma.viewmodels.GroupWMACheckInViewModel
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.ListDiffCallback
import com.talderix.gooutdoors.utilities.SortComparator
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.pdfium.PdfiumSDK
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.regex.Pattern

/**
 * viewType is not RecyclerView's per-row view type: it is a single code for the whole adapter, and
 * every row shares one holder class. viewModel is typed Any and is cast to the class that matches
 * that code at every use. Codes 0 to 4 and 6 to 11 each have a typed secondary constructor. Code 5
 * (a PdfiumSDK document) is only reached through this primary constructor. Any other code also
 * comes only from here, and it is treated as a SyteNixViewModel basemap list, so a mismatched code
 * and model fail with a ClassCastException on the first count or bind.
 */
class MultiTypeListAdapter(val viewType: Int, val viewModel: Any) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(viewModel: ObleTroViewModel) : this(0, viewModel)

    constructor(viewModel: HarvestConfirmationDialogViewModel) : this(1, viewModel)

    constructor(viewModel: FormViewModel) : this(2, viewModel)

    constructor(viewModel: HarvestFilterViewModel) : this(3, viewModel)

    constructor(viewModel: HuntingRegulationsViewModel) : this(4, viewModel)

    constructor(viewModel: RegulationViewModel) : this(6, viewModel)

    constructor(viewModel: ImageItemViewModelBase) : this(7, viewModel)

    constructor(viewModel: FeedingPageViewModel) : this(8, viewModel)

    constructor(viewModel: TidesPageViewModel) : this(9, viewModel)

    /**
     * Check-in members arrive later through updateData. PREVENT_WHEN_EMPTY makes RecyclerView hold
     * back the saved scroll state until this adapter has at least one item, so the state is not
     * used up while the list is still empty.
     */
    constructor(viewModel: GroupWMACheckInViewModel) : this(10, viewModel) {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    constructor(viewModel: GoSdMapItemViewModel) : this(11, viewModel)

    /**
     * Each branch reads the size of the same list that the matching binder indexes by position, so
     * the two must stay in step. Most branches treat a missing list as 0 rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (viewModel as ObleTroViewModel).trailData?.stops?.size ?: 0
            1 -> (viewModel as HarvestConfirmationDialogViewModel).getAnsweredQuestions().size
            2 -> (viewModel as FormViewModel).formConfigurations.value.size
            3 -> (viewModel as HarvestFilterViewModel).selectedOptions.value?.size ?: 0
            4 -> (viewModel as HuntingRegulationsViewModel).regulations.value?.size ?: 0
            5 -> {
                // The page count comes from the native PDF library for the open document pointer,
                // so the document must be open before the RecyclerView first asks for a count.
                val item = viewModel as PdfiumSDK
                item.nativeGetPageCount(item.documentPtr)
            }
            // regulationsLazy holds an untyped value, and only its size is needed here, so it is
            // cast to List<*>.
            6 -> ((viewModel as RegulationViewModel).regulationsLazy.value as List<*>).size
            7 -> (viewModel as ImageItemViewModelBase).page?.listItems?.size ?: 0
            8 -> (viewModel as FeedingPageViewModel).forecastList.value!!.size
            9 -> (viewModel as TidesPageViewModel).tideData.value?.predictions?.size ?: 0
            10 -> (viewModel as GroupWMACheckInViewModel).members.value?.size ?: 0
            11 -> (viewModel as GoSdMapItemViewModel).items.size
            else -> (viewModel as SyteNixViewModel).features.size
        }
    }

    /**
     * Branches on the adapter-wide code, not on a per-row type, so the cast in each branch matches
     * the holder that onCreateViewHolder built for that same code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The binding is cast to the concrete StopItemBinding because the dirtyFlags and
                // position members written below belong to that class.
                val viewHolder = holder as StopItemViewHolder
                val itemBinding = viewHolder.binding as StopItemBinding
                // Store the value, mark it dirty and request a rebind
                itemBinding.viewModel = viewModel as ObleTroViewModel
                // Each field is stored and its dirty bit is set under the binding's lock. Bits 2
                // and 1 and the property ids 6 and 4 must match the generated binding, or the new
                // value is never applied. executePendingBindings
                // then applies both at once, so a reused holder shows this row's data before it is
                // drawn.
                synchronized(itemBinding) {
                    itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
                }
                itemBinding.notifyPropertyChanged(6)
                itemBinding.position = position
                synchronized(itemBinding) {
                    itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
                }
                itemBinding.notifyPropertyChanged(4)
                viewHolder.binding.executePendingBindings()
                // A new listener is attached on every bind, which replaces the one from the
                // holder's earlier row, so a click on a reused view reports this position with
                // action code 0.
                viewHolder.itemView.setOnClickListener(ClickActionListener(this, position, 0))
            }
            1 -> {
                val viewHolder = holder as MapViewHolder
                val harvestConfirmationDialogViewModel = viewModel as HarvestConfirmationDialogViewModel
                // Rows come from the answered questions only, and position indexes that list
                // directly. A null entry throws here.
                val question = harvestConfirmationDialogViewModel.getAnsweredQuestions()[position]!!
                val codeTableInformation = harvestConfirmationDialogViewModel.form.codeTableInformation

                val binding = viewHolder.binding
                // The view is reset to the plain text layout first because holders are reused. A
                // photo or map shown for an earlier question would otherwise stay visible.
                binding.titleView.visibility = View.VISIBLE
                binding.descriptionView.visibility = View.VISIBLE
                binding.photoView.visibility = View.GONE
                binding.mapView.visibility = View.GONE

                // The answer starts as an empty string rather than null, so the
                // CustomerVehicleInfo branch can append to it.
                var answer: String? = ""
                // A length table is looked up only for LengthIncrements questions. If none
                // matches, the question falls through to the branches below, starting with the
                // generic code-table one.
                val lengthTable = if (question.qType == FieldType.LengthIncrements) {
                    codeTableInformation.find { it.codeTableID == question.codeTableID }
                } else {
                    null
                }
                when {
                    lengthTable != null -> {
                        val spinnerValues = lengthTable.getSpinnerValues()
                        // Whole part before the dot, fraction code ids after it
                        answer = question.answer?.substringBefore(".")?.replace(".", "")
                        // Trace: an answer of "12.3,5" gives answer "12" and answArr "3,5". When
                        // the answer has no dot, answArr falls back to "0". Each id is looked up
                        // in the table's spinner values and its description is added with a
                        // trailing ", ".
                        val answArr = question.answer?.substringAfter(".", "0")?.replace(".", "")
                        var fractionText = ""
                        if (answArr != null) {
                            for (string2 in answArr.split(',')) {
                                val value = spinnerValues.find { it.valueId == string2 }
                                fractionText = fractionText + value?.desc + ", "
                            }
                        }
                        if (answer == null) {
                            answer = question.answer
                        } else if (Pattern.compile(", $").matcher(fractionText).replaceAll("") != "0") {
                            answer = answer + "  " + Pattern.compile(", $").matcher(fractionText).replaceAll("")
                        }
                    }
                    // The code-table branch covers any question with a code table id that is not a
                    // matched length question. Deer management unit answers are an exception: they
                    // are resolved against the form's unit list when the form has units and the
                    // alias matches.
                    question.codeTableID != null -> {
                        val codeTable = codeTableInformation.find { it.codeTableID == question.codeTableID }
                        val dialogViewModel = viewHolder.adapter.viewModel as HarvestConfirmationDialogViewModel
                        val isDmuQuestion = question.alias == "DeerManagementUnitID"
                        val deerManagementUnits =
                            if (dialogViewModel.form.hasDeerManagementUnit && isDmuQuestion) {
                                dialogViewModel.form.deerManagementUnits
                            } else {
                                emptyList()
                            }
                        // With no unit list, a comma-separated id answer such as "4,7" becomes the
                        // matching descriptions joined with ", ". With no matching table, the raw
                        // answer is used. With a unit list, the unit whose dmuId string equals the
                        // answer is shown, or null when none matches.
                        answer = if (deerManagementUnits.isEmpty()) {
                            if (codeTable != null) {
                                val spinnerValues = codeTable.getSpinnerValues()
                                val selectedIds = question.answer
                                var descriptions = ""
                                if (selectedIds != null) {
                                    for (string in selectedIds.split(',')) {
                                        val value = spinnerValues.find { it.valueId == string }
                                        descriptions = descriptions + value?.desc + ", "
                                    }
                                }
                                Pattern.compile(", $").matcher(descriptions).replaceAll("")
                            } else {
                                question.answer
                            }
                        } else {
                            deerManagementUnits.find { it.dmuId.toString() == question.answer }?.unit
                        }
                    }
                    // Stored booleans are shown as Yes or No. An empty answer stays empty so the
                    // row is hidden further down, and any other value passes through unchanged.
                    question.qType == FieldType.YesNo || question.qType == FieldType.CheckBox -> {
                        answer = when (question.answer) {
                            "" -> ""
                            "true" -> "Yes"
                            "false" -> "No"
                            else -> question.answer
                        }
                    }
                    question.qType == FieldType.Time -> {
                        // formatTime is only applied to a non-blank answer, so a null or blank
                        // time is passed through and later hides the row.
                        answer = if (!question.answer.isNullOrBlank()) AppUtilities.formatTime(question.answer!!) else question.answer
                    }
                    question.qType == FieldType.LatitudeLongitude -> {
                        // Coordinates parsed to an empty value become null, which hides the whole
                        // row at the blank check below.
                        answer = if (!question.answer.isNullOrBlank()) {
                            val gpsCoords = GpsCoordinates.fromJson(question.answer)
                            if (!gpsCoords.isEmpty()) gpsCoords.toString() else null
                        } else {
                            question.answer
                        }
                    }
                    question.qType == FieldType.GeocodePinDrop -> {
                        val gpsCoords = GpsCoordinates.fromJson(question.answer)
                        val dialogViewModel = viewHolder.adapter.viewModel as HarvestConfirmationDialogViewModel
                        // A map is drawn only once the dialog is confirmed and the coordinates are
                        // not empty. Otherwise the coordinates are shown as text, or the row is
                        // hidden when they are empty.
                        if (!dialogViewModel.isConfirmed || gpsCoords.isEmpty()) {
                            answer = if (!gpsCoords.isEmpty()) gpsCoords.toString() else null
                        } else {
                            // The MapView gets its onCreate call here, and the holder is passed as
                            // the map-ready callback. The location itself is placed by a coroutine
                            // on the main dispatcher.
                            binding.mapView.onCreate(null)
                            binding.mapView.getMapAsync(viewHolder)
                            CoroutineScope(Dispatchers.Main).launch {
                                MapViewHolder.showLocationOnMap(viewHolder, gpsCoords)
                            }
                            binding.mapView.visibility = View.VISIBLE
                            binding.titleView.visibility = View.GONE
                            // The raw JSON is stored in the title only so it is not blank at the
                            // blank check, which leaves the description showing. The title view
                            // itself stays hidden.
                            answer = question.answer
                        }
                    }
                    question.qType == FieldType.DocumentUploader -> {
                        binding.titleView.visibility = View.GONE
                        // A non-blank answer is used as a local file path and shown as a photo.
                        // The path is also put into the hidden title, which keeps the row from
                        // being treated as blank.
                        if (!question.answer.isNullOrBlank()) {
                            binding.photoView.visibility = View.VISIBLE
                            binding.titleView.visibility = View.GONE
                            val transition = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build()
                            val path = question.answer
                            if (path != null) {
                                val uri = Uri.fromFile(File(path))
                                if (uri != null) {
                                    // Glide loads from a file URI with the cross-fade turned off,
                                    // so a reused photo view is not faded over the earlier image.
                                    Glide.with(binding.root)
                                        .load(uri)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .transition(DrawableTransitionOptions.withCrossFade(transition))
                                        .into(binding.photoView)
                                }
                            }
                        } else {
                            // A blank upload shows the title and hides the description, but the
                            // blank check below then hides both.
                            binding.descriptionView.visibility = View.GONE
                            binding.titleView.visibility = View.VISIBLE
                        }
                        answer = question.answer
                    }
                    question.qType == FieldType.HarvestTagBusinessPIN -> {
                        val harvestTagBusinessPin = HarvestTagBusinessPin.fromJson(question.answer)
                        // A PIN that was left blank becomes null, so its row is hidden.
                        answer = if (!harvestTagBusinessPin.leftBlank()) harvestTagBusinessPin.toString() else null
                    }
                    question.qType == FieldType.CustomerVehicleInfo -> {
                        val vehiclesJson = question.answer
                        if (vehiclesJson != null) {
                            val vehiclesWMAVehicles = CustomerWMAVehicles.fromJSONList(vehiclesJson)
                            // Vehicles are appended to the empty starting answer with a blank line
                            // between them. For example, two vehicles A and B give "A\n\nB".
                            vehiclesWMAVehicles.forEachIndexed { index, item ->
                                answer = answer + item.toDisplayString()
                                if (index + 1 < vehiclesWMAVehicles.size) {
                                    answer = answer + "\n\n"
                                }
                            }
                        } else {
                            answer = question.answer
                        }
                    }
                    question.qType == FieldType.GalteZo -> {
                        answer = GalteZoFormatter.getDisplayFromList(question.answer)
                    }
                    question.qType == FieldType.MultiSelect -> {
                        // Multi-select answers are stored separated by "|". Each part is passed
                        // through a ValueLookup built from the form's value list, and the results
                        // are joined with ", ". For example, "a|b" gives "textA, textB".
                        val splitAnswers = question.answer?.split("|")
                        val dialogViewModel = viewHolder.adapter.viewModel as HarvestConfirmationDialogViewModel
                        val valueList = dialogViewModel.form.getFormQuestionValuesList(question)
                        answer = if (splitAnswers != null)
                            splitAnswers.joinToString { ValueLookup(valueList ?: emptyList(), 0)(it) as CharSequence }
                        else
                            null
                    }
                    else -> {
                        answer = question.answer
                    }
                }

                // Whatever each branch produced lands in the title, and the question label goes
                // into the description.
                binding.titleView.text = answer
                // The label is parsed as HTML and cut at the last " - ". For example, "Weight -
                // lbs" is shown as "Weight". LinkMovementMethod is set so links in the label can
                // be tapped.
                val label = Html.fromHtml(
                    question.displayLabel.toString().substringBeforeLast(" - "),
                    Html.FROM_HTML_MODE_LEGACY
                )
                binding.descriptionView.text = label
                binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
                // Rows with no displayable answer collapse: both text views are hidden, while the
                // photo or map visibility set above is kept.
                val isBlank =
                    binding.titleView.text.isNullOrBlank()
                if (isBlank) {
                    binding.titleView.visibility = View.GONE
                    binding.descriptionView.visibility = View.GONE
                }
                binding.executePendingBindings()
            }
            2 -> {
                val viewHolder = holder as HarvestFilterItemViewHolder
                val itemBinding = viewHolder.binding
                // Form rows use the same store-and-flag order as the stop rows, with FormViewModel
                // in place of the trail model and action code 2.
                itemBinding.formViewModel = viewModel as FormViewModel
                synchronized(itemBinding) {
                    itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
                }
                itemBinding.notifyPropertyChanged(6)
                itemBinding.position = position
                synchronized(itemBinding) {
                    itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
                }
                itemBinding.notifyPropertyChanged(4)
                viewHolder.binding.executePendingBindings()
                viewHolder.itemView.setOnClickListener(ClickActionListener(this, position, 2))
            }
            3 -> {
                val viewHolder = holder as HarvestFilterViewHolder
                val binding = viewHolder.binding
                // The button caption is the selected option at this position, turned into a
                // string. It is null when the list is absent.
                binding.actionButton.text =
                    (viewHolder.adapter.viewModel as HarvestFilterViewModel).selectedOptions.value?.get(
                        position
                    )?.toString()
                binding.actionButton.setOnClickListener(
                    ClickActionListener(
                        viewHolder.adapter,
                        position,
                        3
                    )
                )
            }
            4 -> bindHuntingRegulationItem(holder, position)
            5 -> {
                val viewHolder = holder as PdfPageViewHolder
                // runBlocking holds the calling thread until pageLoadCoroutine has finished for
                // this position. Only after that is the holder's bitmap handed to the zoomable
                // image view.
                runBlocking { pageLoadCoroutine(viewHolder, position) }
                viewHolder.binding.imageView
                    ?.setImage(ImageSource.bitmap(viewHolder.bitmap))
            }
            6 -> bindRegulationItem(holder, position)
            7 -> bindImageItem(holder, position)
            8 -> bindMoonPhaseItem(holder, position)
            9 -> bindTideItem(holder, position)
            10 -> {
                val viewHolder = holder as CheckInViewHolder
                val adapter = viewHolder.adapter
                // The member is read again from the live list at bind time. When the list is null
                // or the member is missing, the row keeps whatever the reused holder last showed.
                val member = (adapter.viewModel as GroupWMACheckInViewModel).members.value?.get(position)

                if (member != null) {
                    val binding = viewHolder.binding
                    // The stored birth date is reformatted from "yyyy-MM-dd'T'HH:mm:ss" to
                    // "MM/dd/yyyy". For example, "1990-04-05T00:00:00" becomes "04/05/1990".
                    binding.titleText.text = "DOB: " + AppUtils.reformatDate(
                        member.dateOfBirth.orEmpty(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy"
                    )
                    binding.detailText.text = member.name
                    val isLeader = member.isGroupLeader
                    val iconImage = binding.iconImage
                    val subtitleText = binding.subtitleText
                    val actionButton = binding.actionButton

                    if (isLeader) {
                        subtitleText.visibility = View.VISIBLE
                        // The leader is labelled Group Leader only when more than one member is
                        // checked in, which counts the leader too. With one or none, the leader is
                        // shown as Individual and the icon is hidden.
                        val checkedInGroupCount = (adapter.viewModel as GroupWMACheckInViewModel).members.value?.count {
                            it.isCheckedIn
                        }
                        if (checkedInGroupCount!! > 1) {
                            subtitleText.text = "Group Leader"
                            iconImage.visibility = View.VISIBLE
                        } else {
                            subtitleText.text = "Individual"
                            iconImage.visibility = View.GONE
                        }
                        actionButton.visibility = View.GONE
                    }
                    else {
                        if (member.isCheckedIn) {
                            actionButton.text = "Remove"
                        } else {
                            actionButton.text = "Add"
                        }
                        actionButton.visibility = View.VISIBLE
                        subtitleText.visibility = View.GONE
                        iconImage.visibility = View.GONE
                    }
                    // This block runs after the leader/member block and overrides its button
                    // visibility. With check-ins left, the footer hides, and the button is
                    // INVISIBLE for the leader and VISIBLE for others. With none left, the footer
                    // shows and the button is INVISIBLE, which keeps its layout space.
                    val isPending = member.checkInsAvailable > 0
                    val footerText = binding.footerText
                    if (isPending) {
                        footerText.visibility = View.GONE
                        actionButton.visibility =
                            if (member.isGroupLeader) View.INVISIBLE
                            else View.VISIBLE
                    } else {
                        footerText.visibility = View.VISIBLE
                        actionButton.visibility = View.INVISIBLE
                    }

                    // The listener gets the member object itself rather than only the position,
                    // and is attached even when the button is hidden.
                    actionButton.setOnClickListener(ActionClickListener(adapter, member, viewHolder, 8))
                }
            }
            11 -> bindMapItem(holder, position)
            else -> {
                val viewHolder = holder as BasemapViewHolder
                val adapter = viewHolder.adapter
                // The basemap case expects each feature at this position to be a Basemap. Its item
                // may be null, in which case Glide gets a null model and the title is null.
                val basemap =
                    (adapter.viewModel as SyteNixViewModel).features[position] as Basemap
                val item = basemap.item
                val binding = viewHolder.binding
                // The thumbnail is center-cropped into the image view, and the caption is forced
                // to black. A tap reports action code 10.
                Glide.with(binding.root.context)
                    .load(item?.thumbnail?.image)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop()
                            )
                    ).into(binding.imageView)
                binding.textView.text = item?.title
                binding.textView.setTextColor(Color.BLACK)
                binding.root.setOnClickListener(
                    ClickActionListener(
                        adapter,
                        position,
                        10
                    )
                )
            }
        }
    }

    /**
     * The viewType parameter is ignored in favour of the adapter-wide code, so each adapter
     * inflates a single layout for all its rows. Each layout is inflated with attachToParent false
     * because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
            0 -> StopItemViewHolder(
                DataBindingUtil.inflate<AbstractStopItemBinding>(
                    LayoutInflater.from(group.context), 2131624087, group, false, null
                )
            )
            1 -> MapViewHolder(
                this,
                DataBindingUtil.inflate<MapCardBinding>(
                    LayoutInflater.from(group.context), 2131624078, group, false, null
                )
            )
            2 -> HarvestFilterItemViewHolder(
                DataBindingUtil.inflate<FormTypeBinding>(
                    LayoutInflater.from(group.context), 2131624099, group, false, null
                )
            )
            3 -> HarvestFilterViewHolder(
                this,
                DataBindingUtil.inflate<SingleButtonBinding>(
                    LayoutInflater.from(group.context), 2131624080, group, false, null
                )
            )
            4 -> HuntingRegulationViewHolder(
                DataBindingUtil.inflate<RegulationsBinding>(
                    LayoutInflater.from(group.context),
                    2131624100,
                    group,
                    false
                )
            )
            5 -> PdfPageViewHolder(
                this,
                DataBindingUtil.inflate<PhotoViewBinding>(
                    LayoutInflater.from(group.context), 2131624191, group, false, null
                )
            )
            6 -> RegulationViewHolder(
                DataBindingUtil.inflate<RegulationItemBinding>(
                    LayoutInflater.from(group.context), 2131624107, group, false, null
                )
            )
            7 -> ImageItemViewHolder(
                DataBindingUtil.inflate<ItemSocialListViewBinding>(
                    LayoutInflater.from(group.context),
                    2131624109,
                    group,
                    false
                )
            )
            8 -> MoonPhaseViewHolder(
                DataBindingUtil.inflate<MoonPhaseBinding>(
                    LayoutInflater.from(group.context),
                    2131624094,
                    group,
                    false
                )
            )
            9 -> ItemViewHolder(
                DataBindingUtil.inflate<ItemTideViewBinding>(
                    LayoutInflater.from(group.context), 2131624110, group, false, null
                )
            )
            10 -> CheckInViewHolder(
                this,
                DataBindingUtil.inflate<ActionPanelBinding>(
                    LayoutInflater.from(group.context), 2131624225, group, false, null
                )
            )
            11 -> DownloadViewHolder(
                DataBindingUtil.inflate<MapCategoryItemBinding>(
                    LayoutInflater.from(group.context), 2131624096, group, false, null
                )
            )
            else -> BasemapViewHolder(
                this,
                DataBindingUtil.inflate<BaseImageTextBinding>(
                    LayoutInflater.from(group.context), 2131624086, group, false, null
                )
            )
        }

    /**
     * PDF page holders own a bitmap. It is recycled after the framework's own cleanup, which frees
     * its pixels, so a later bind of this holder has to supply a fresh bitmap before anything is
     * drawn. Other codes keep the default behaviour.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            5 -> {
                val viewHolder = holder as PdfPageViewHolder
                super.onViewRecycled(viewHolder)
                viewHolder.bitmap.recycle()
            }
            else -> super.onViewRecycled(holder)
        }
    }

    /**
     * Binds a handbook row. The view model and position are stored into the binding first, and the
     * cover image and the two icon visibilities are then chosen by the view model's selected flag.
     */
    private fun bindHuntingRegulationItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HuntingRegulationViewHolder
        val viewModel = this.viewModel as HuntingRegulationsViewModel
        val itemBinding = viewHolder.binding as HuntingRegulationItemBinding
        itemBinding.mViewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.mPosition = position
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)

        val context = viewHolder.binding.root.context
        // When selected is false, the cover comes from a remote path built from the regulation's
        // coverImage.
        if (viewModel.selected == false) {
            val regulation = viewModel.regulations.value?.get(position)
            Glide.with(viewHolder.binding.root)
                .load("https://gfp.sd.gov/userdocs/nav/" + regulation?.coverImage)
                .into(
                    viewHolder.binding.iconView
                )
            if (viewModel.config?.handbooks?.allowDownload == true) {
                // Spaces in the title become underscores to form the cache folder. For example,
                // "Big Game" is looked up in regulations/Big_Game under the external cache dir.
                val regName = regulation?.title?.replace(" ", "_")
                val dir = File(context.externalCacheDir, "regulations/" + regName)
                // The folder counts as downloaded only when it exists and holds more than one
                // file. A folder with a single file shows the same icons as no folder at all.
                if (dir.exists() && (dir.listFiles()?.size ?: 0) > 1) {
                    viewHolder.binding.iconView3.visibility = View.GONE
                    viewHolder.binding.iconView2.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.iconView3.visibility = View.VISIBLE
                    viewHolder.binding.iconView2.visibility = View.GONE
                }
            } else {
                viewHolder.binding.iconView3.visibility = View.GONE
                viewHolder.binding.iconView2.visibility = View.GONE
            }
        } else {
            // For any other value of selected, coverImage is treated as a local file path, and the
            // downloaded-state icon is always shown.
            Glide.with(viewHolder.binding.root)
                .load(
                    viewModel.regulations.value?.get(position)?.coverImage?.let {
                        File(
                            it
                        )
                    }
                )
                .into(viewHolder.binding.iconView)
            viewHolder.binding.iconView3.visibility = View.GONE
            viewHolder.binding.iconView2.visibility = View.VISIBLE
        }
        // The download icon, the delete icon of a downloaded handbook and the row each get their own listener for
        // this position.
        viewHolder.binding.iconView3.setOnClickListener(
            ClickActionListener(
                this,
                position,
                12
            )
        )
        viewHolder.binding.iconView2.setOnClickListener(
            ClickActionListener(
                this,
                position,
                13
            )
        )
        // Pending bindings are flushed before the row listener is attached. Each listener carries
        // this position with its own action code: 12, 13 or 11.
        viewHolder.binding.executePendingBindings()
        viewHolder.itemView.setOnClickListener(
            ClickActionListener(
                this,
                position,
                11
            )
        )
    }

    /**
     * Binds a regulation row the same way as the other binding-backed rows, then picks its icon by
     * position.
     */
    private fun bindRegulationItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RegulationViewHolder
        val viewModel = this.viewModel as RegulationViewModel
        val itemBinding = viewHolder.binding as RegulationItemBindingImpl
        itemBinding.viewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.position = position
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)

        // Only positions 0 and 1 load an icon: the online and offline handbook images from the
        // config. Any other position loads nothing here.
        if (position == 0) {
            Glide.with(viewHolder.binding.root)
                .load(viewModel.config?.handbooks?.onlineImageURL)
                .into(viewHolder.binding.iconView)
        }
        if (position == 1) {
            Glide.with(viewHolder.binding.root)
                .load(viewModel.config?.handbooks?.offlineImageURL)
                .into(viewHolder.binding.iconView)
        }
        viewHolder.binding.executePendingBindings()
        viewHolder.itemView.setOnClickListener(ClickActionListener(this, position, 5))
    }

    /**
     * Bind the image item view holder
     *
     * @param holder The ImageItemViewHolder
     * @param position The position of the item in the adapter
     */
    private fun bindImageItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageItemViewHolder
        val viewModel = this.viewModel as ImageItemViewModelBase
        // The view model is told the position before the icon and bindings are set, and the icon
        // is the drawable resource at the same index in images. The images list must have at least
        // as many entries as the page's list items.
        viewModel.bindPosition(position)
        viewHolder.binding.iconView.setImageResource(viewModel.images[position])
        val itemBinding = viewHolder.binding as ListItemCardBinding
        itemBinding.mViewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.mPosition = position
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)
        viewHolder.binding.executePendingBindings()
        // This listener uses the position-first constructor order and action code 14.
        viewHolder.itemView.setOnClickListener(
            ClickActionListener(
                position,
                this,
                14
            )
        )
    }

    /**
     * Bind the moon phase item view holder
     *
     * @param holder The MoonPhaseViewHolder
     * @param position The position of the item in the adapter
     */
    private fun bindMoonPhaseItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds a moon phase row: picks the icon, stores the view model and position into the
        // binding, and fades the row in.
        val viewHolder = holder as MoonPhaseViewHolder
        val viewModel = this.viewModel as FeedingPageViewModel
        val phaseIcon = viewHolder.binding.phaseIcon
        // Set the phase icon based on the moon phase percentage
        val moonPhasePercentage = viewModel.forecastList.value!![position].moonPhasePercentage
        // The percentage is split into five bands. For example, 55.0 picks imageResources[2], and
        // exactly 20.0 still picks index 0, so imageResources needs at least five entries.
        when {
            moonPhasePercentage <= 20.0 -> phaseIcon.setImageResource(
                viewModel.imageResources[0]
            )
            moonPhasePercentage <= 40.0 -> phaseIcon.setImageResource(
                viewModel.imageResources[1]
            )
            moonPhasePercentage <= 60.0 -> phaseIcon.setImageResource(
                viewModel.imageResources[2]
            )
            moonPhasePercentage <= 80.0 -> phaseIcon.setImageResource(
                viewModel.imageResources[3]
            )
            else -> phaseIcon.setImageResource(
                viewModel.imageResources[4]
            )
        }

        val itemBinding = viewHolder.binding as MoonPhaseItemBinding
        itemBinding.mViewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.mPosition = position
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)
        viewHolder.binding.executePendingBindings()
        // Every bind starts a 500 ms fade from transparent to opaque, including rebinds of rows
        // that are already on screen.
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        viewHolder.itemView.startAnimation(animation)
    }

    /**
     * Bind the tide item view holder
     *
     * @param holder The ItemViewHolder
     * @param position The position of the item in the adapter
     */
    private fun bindTideItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val viewModel = this.viewModel as TidesPageViewModel
        val itemBinding = viewHolder.binding
        itemBinding.viewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.position = position
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)
        viewHolder.binding.executePendingBindings()
        // The background alternates on the parity of the position. For example, rows 0 and 2 share
        // one resource and rows 1 and 3 share the other, so the stripes stay consistent however
        // holders are reused.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundResource(2131100725)
        } else {
            viewHolder.itemView.setBackgroundResource(2131100726)
        }
    }

    /**
     * Binds a map category row. The position is stored as categoryIndex rather than position, and
     * a tap reports action code 8 through the position-first listener constructor.
     */
    private fun bindMapItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DownloadViewHolder
        val viewModel = this.viewModel as GoSdMapItemViewModel
        val itemBinding = viewHolder.binding
        itemBinding.viewModel = viewModel
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 2L
        }
        itemBinding.notifyPropertyChanged(6)
        itemBinding.categoryIndex = position
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 1L
        }
        itemBinding.notifyPropertyChanged(4)
        viewHolder.binding.executePendingBindings()
        viewHolder.itemView.setOnClickListener(
            ClickActionListener(
                position,
                this,
                8
            )
        )
    }

    /**
     * An empty list is ignored, so no diff is dispatched and the current members stay as they are.
     */
    fun updateData(newData: List<GroupCheckInCustomer>) {
        if (newData.isNotEmpty()) {
            val viewModel = this.viewModel as GroupWMACheckInViewModel

            // Merge, drop duplicate members and sort
            val res = viewModel.members.value?.plus(newData)
                ?.distinctBy { it.customerId }
                ?.sortedWith(SortComparator(16))

            val members = viewModel.members
            // The diff is computed against the old value before it is replaced, and it is
            // dispatched only after the new list is stored. getItemCount then already reports the
            // new size when RecyclerView applies the inserts and moves.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(members.value, res, 1))
            members.value = res
            diffResult.dispatchUpdatesTo(this)
        }
    }

}
