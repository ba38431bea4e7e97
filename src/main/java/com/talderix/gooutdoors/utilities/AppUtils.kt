/*
 * A grab bag of stateless helpers shared across the app: tag filtering and sorting, date parsing
 * and formatting, Gson setup, analytics and logging, and small EditText and view tweaks. Most
 * methods stand alone and keep no state between calls; the exception is setCustomerArguments,
 * which also writes the selected customer id into CustomerContextHolder. Every SimpleDateFormat is
 * built per call with Locale.US, so results never depend on the device language. Parse failures
 * are mostly turned into null and recorded in Crashlytics. Logcat output is gated on
 * MainApplication having a context and DataManager.shouldLogData() returning true.
 */
package com.talderix.gooutdoors.utilities

import android.graphics.drawable.AnimationDrawable
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import customer.CustomerContextHolder
import app.data2.WebHelper
import app.obletro.ui.ActionDispatcher
import app.home.BaseFragment
import shared.RealmAnyHelper
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.models.CWDCounty
import com.talderix.gooutdoors.models.CWDMessage
import com.talderix.gooutdoors.models.CodeTableInformation
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.CodeTableValues
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.GalteZoFormatter
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.ContactMethod
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.DeerManagementUnitInfo
import com.talderix.gooutdoors.models.FeaturesID
import com.talderix.gooutdoors.models.Filter
import com.talderix.gooutdoors.models.FilterOption
import com.talderix.gooutdoors.models.FormCodeTableChild
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.FormQuestionValue
import com.talderix.gooutdoors.models.FormQuestionValueList
import com.talderix.gooutdoors.models.HardCardBase
import com.talderix.gooutdoors.models.HardCardLicense
import com.talderix.gooutdoors.models.HarvestLimit
import com.talderix.gooutdoors.models.HarvestLimitRules
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestRecordAnswer
import com.talderix.gooutdoors.models.HarvestSort
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HarvestTagBusinessPin
import com.talderix.gooutdoors.models.HuntAreaInfo
import com.talderix.gooutdoors.models.InformationType
import com.talderix.gooutdoors.models.LLTags
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.MapCategories
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.models.Module
import com.talderix.gooutdoors.models.OnboardingPage
import com.talderix.gooutdoors.models.OnboardingSequence
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.PortalItems
import com.talderix.gooutdoors.models.ReportsConfig
import com.talderix.gooutdoors.models.Sorter
import com.talderix.gooutdoors.models.SpeciesImages
import com.talderix.gooutdoors.models.TabItem
import com.talderix.gooutdoors.models.TabsSettings
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.models.TagSortOption
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.models.WildlifeManagementAreaInfo
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.services.AppVersionNumber
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.toDate
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.realm.kotlin.types.RealmInstant
import java.io.File
import java.lang.reflect.Field
import java.net.URI
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Analytics and AppUtils name the same object, so calls through either name reach the same
 * members.
 */
typealias Analytics = AppUtils

object AppUtils {
    @JvmField
    val instance: DebugLog = DebugLog

    /**
     * Always replaces the fragment's arguments with a fresh Bundle, so any arguments set earlier
     * are lost. When no customer id is held, the bundle stays empty and selectedCustomerId keeps
     * its old value.
     */
    fun setCustomerArguments(fragment: BaseFragment) {
        val bundle = Bundle()
        CustomerContextHolder.customerId?.let {
            bundle.putInt("customerId", it)
            CustomerContextHolder.selectedCustomerId = it
        }
        fragment.arguments = bundle
    }

    @JvmStatic
    fun <T> anyMatch(collection: Collection<T>, predicate: (T) -> Boolean): Boolean {
        // find stops at the first element the predicate accepts, so later elements are not tested.
        return collection.find(predicate) != null
    }

    /**
     * Returns the first dot-separated label of the host, but only when the host has at least two
     * labels. For example, api.example.com gives api and example.com gives example, while
     * localhost or a URL with no host gives null. A malformed URL throws inside URI, and the catch
     * turns that into null.
     */
    fun getSubdomain(urlString: String): String? {
        return try {
            val uri = URI(urlString)
            uri.host?.split(".")?.takeIf {
                it.size >= 2
            }?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Works on a copy of the list, so the caller's list is neither filtered nor reordered. The pin
     * step does call setters on the shared elements, though, and those changes show through in the
     * input.
     */
    fun filterAndSortTags(
        records: List<RealmAnyHelper>,
        filters: List<SelectedFilter>,
        mode: TagFilter,
        pins: List<HarvestTag>?,
        config: Config?
    ): ArrayList<RealmAnyHelper> {

        val output = ArrayList(records)
        // Only selections that list this mode in applyFilters take part in either filtering or
        // sorting.
        val activeFilters = filters.filter { it.applyFilters.contains(mode) }

        // If config, any link in this chain, or the flag itself is null, filtering is skipped
        // exactly as when the flag is false.
        config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.filters?.enabled?.let { enabled ->
            if (enabled) {
                // A sort type of ordinal 0 marks a filter. Each filter removes every record it applies
                // to, so a record is kept only if no filter matches it.
                activeFilters.filter { it.sortType.ordinal == 0 }.forEach { item ->
                    output.removeIf { _item ->
                        ActionDispatcher(11, item)(_item) as Boolean
                    }
                }
            }
        }

        // Each record is matched to a pin with the same harvestTagValue; if several pins share
        // that value, the first one is used. Records with no matching pin are left as they are,
        // and a null notched value on the pin never overwrites the record's own value.
        pins?.let {
            val orderedPins = it.groupBy { _pin -> _pin.harvestTagValue }
            output.forEach { _pin ->
                orderedPins[_pin.harvestTagValue]?.firstOrNull()?.let { member ->
                    _pin.setDescriptionValue(member.descriptionValue)
                    _pin.setDeadlineDateValue(member.deadlineDateValue)
                    _pin.setStartDateValue(member.startDateValue)
                    member.notchedValue?.let { _pin.setNotchedValue(it) }
                    _pin.setSpeciesDescriptionValue(member.speciesDescriptionValue)
                }
            }
        }

        // Gives a default order by start date. Null values sort first because compareBy uses
        // compareValues.
        if (output.size > 1) {
            output.sortWith(compareBy<RealmAnyHelper> { pin -> pin.startDateValue })
        }

        // When sorting is enabled and an active sorter exists, this sort replaces the start-date
        // order. The sort is stable, so records that tie keep their start-date order relative to
        // each other.
        config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.sorting?.enabled?.let { enabled ->
            if (enabled) {
                // Only the first selection with a nonzero sort type counts; any further sorters
                // are ignored.
                activeFilters.firstOrNull { it.sortType.ordinal != 0 }?.let { sorter ->
                    val comparator = when (sorter.sortType) {
                        TagSortOption.TagNumberAscending -> compareBy<RealmAnyHelper> { pin -> pin.harvestTagValue }
                        TagSortOption.TagNumberDescending -> compareByDescending<RealmAnyHelper> { pin -> pin.harvestTagValue }
                        TagSortOption.TagYearNewest -> compareByDescending<RealmAnyHelper> { pin -> pin.tagYearValue }
                        TagSortOption.TagYearOldest -> compareBy<RealmAnyHelper> { pin -> pin.tagYearValue }
                        // Compares only the digits of the confirmation number, joined into a
                        // string and compared as text. For example, AB-12-3 becomes 123. Because
                        // the comparison is on text, 9 sorts after 123. Null or empty numbers
                        // become the empty string and sort first.
                        TagSortOption.ConfirmationAscending -> compareBy<RealmAnyHelper> { pin ->
                            if (pin.confirmationNumberValue.isNullOrEmpty()) {
                                ""
                            } else {
                                val numbers = """\d+""".toRegex()
                                numbers.findAll(pin.confirmationNumberValue!!).joinToString("") { it.value }
                            }
                        }
                        // The same digit-only key as above, in reverse order, so null or empty
                        // numbers come last.
                        TagSortOption.ConfirmationDescending -> compareByDescending<RealmAnyHelper> { pin ->
                            if (pin.confirmationNumberValue.isNullOrEmpty()) {
                                ""
                            } else {
                                val numbers = """\d+""".toRegex()
                                numbers.findAll(pin.confirmationNumberValue!!).joinToString("") { it.value }
                            }
                        }
                        TagSortOption.HarvestTagIDAscending -> compareBy<RealmAnyHelper> { pin -> pin.harvestTagValue }
                        TagSortOption.HarvestTagIDDescending -> compareByDescending<RealmAnyHelper> { pin -> pin.harvestTagValue }
                        TagSortOption.LicenseTypeAscending -> compareBy<RealmAnyHelper> { pin -> pin.licenseNumberValue }
                        TagSortOption.LicenseTypeDescending -> compareByDescending<RealmAnyHelper> { pin -> pin.licenseNumberValue }
                        TagSortOption.NotchedDateRecent -> compareByDescending<RealmAnyHelper> { pin -> pin.notchedValue }
                        TagSortOption.NotchedDateOldest -> compareBy<RealmAnyHelper> { pin -> pin.notchedValue }
                        TagSortOption.StartDateNewest -> compareByDescending<RealmAnyHelper> { pin -> pin.startDateValue }
                        TagSortOption.StartDateOldest -> compareBy<RealmAnyHelper> { pin -> pin.startDateValue }
                        TagSortOption.DeadlineDateSoonest -> compareBy<RealmAnyHelper> { pin -> pin.deadlineDateValue }
                        TagSortOption.DeadlineDateLatest -> compareByDescending<RealmAnyHelper> { pin -> pin.deadlineDateValue }
                        TagSortOption.SpeciesAscending -> compareBy<RealmAnyHelper> { pin -> pin.speciesDescriptionValue }
                        TagSortOption.SpeciesDescending -> compareByDescending<RealmAnyHelper> { pin -> pin.speciesDescriptionValue }
                        TagSortOption.DescriptionAscending -> compareBy<RealmAnyHelper> { pin -> pin.descriptionValue }
                        TagSortOption.DescriptionDescending -> compareByDescending<RealmAnyHelper> { pin -> pin.descriptionValue }
                        // NotImplemented falls back to ascending description order, so the when
                        // stays exhaustive.
                        TagSortOption.NotImplemented -> compareBy<RealmAnyHelper> { pin -> pin.descriptionValue }
                    }
                    if (output.size > 1) {
                        output.sortWith(comparator)
                    }
                    // Returns early so the sorted copy is not passed through the final return
                    // unchanged.
                    return output
                }
            }
        }

        // Reached when sorting is disabled, unconfigured, or no active sorter is selected, leaving
        // the start-date order.
        return output

    }

    /**
     * Keeps the original order. Every element is tested before any is transformed, so transform
     * runs only on the elements that passed.
     */
    inline fun <T, R> filterAndMap(list: List<T>, predicate: (T) -> Boolean, transform: (T) -> R): ArrayList<R> {
        val filteredList = ArrayList<T>()

        for (element in list) {
            if (predicate(element)) {
                filteredList.add(element)
            }
        }
        return filteredList.map(transform) as ArrayList<R>
    }

    /**
     * Keeps records submitted strictly after the moment that lies dayRange days before now. For
     * example, with a dayRange of 7, a record submitted 8 days ago is dropped. A null dayRange
     * returns the input list itself, unfiltered.
     */
    fun filterRecentRecords(
        records: List<HarvestRecord>,
        dayRange: Int?
    ): List<HarvestRecord> {
        val range = dayRange ?: return records

        val boundary = Calendar.getInstance().apply {
            // Calendar handles month and year rollover when subtracting days, and negative ranges
            // move the boundary into the future.
            add(Calendar.DAY_OF_YEAR, -range)
        }.time

        // The == true check drops records whose dateSubmitted is null or whose conversion yields
        // null.
        return records.filter { record ->
            record.dateSubmitted?.let { submitted -> submitted.toDate() }?.after(boundary) == true
        }
    }

    /**
     * Converts the instant to a calendar date in the device's default zone. A null date gives
     * null.
     */
    fun dateToLocalDate(localDate: LocalDate?, date: Date?): LocalDate? {
        return date?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDate()
    }

    /**
     * The first pattern in DateFormatPatterns.datePatterns that parses wins, so the order of that
     * list decides how ambiguous strings are read. SimpleDateFormat.parse(String) only needs to
     * match a leading part of the text, so an earlier, shorter pattern can take a string that a
     * later pattern fits fully.
     */
    fun parseDate(dateStr: String): Date? {
        // Try each date pattern until one works
        for (pattern in DateFormatPatterns.datePatterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                return format.parse(dateStr)
            } catch (ex: Exception) {
                continue  // Try the next format
            }
        }

        // No pattern matched; report it
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Date format not found for $dateStr"))

        return null
    }

    /**
     * Unlike the pattern search above, this records the real parse exception rather than a
     * synthetic one.
     */
    fun parseDate(dateStr: String, pattern: String): Date? {
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(dateStr)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }


    /**
     * A null date gives an empty string, not null. An invalid pattern throws
     * IllegalArgumentException out of this method.
     */
    fun formatDate(date: Date?, formatType: String): String {
        return date?.let {
            val dateFmt = SimpleDateFormat(formatType, Locale.US)
            dateFmt.format(it)
        } ?: ""
    }

    /**
     * Builds a new Gson on every call. The list and dictionary adapters are keyed by the exact
     * generic type that each token captures, so they apply only to fields declared with that same
     * parameterized type. The exclusion strategy applies to both serialization and
     * deserialization.
     */
    fun createGson(): Gson {
        val builder = GsonBuilder().apply {
            setExclusionStrategies(
                FormExclusionStrategy()
            )
            registerTypeAdapter(Date::class.java, DateJsonDeserializer())
            registerTypeAdapter(LocalTime::class.java, LocalTimeDeserializer())
            // Gson keeps a serializer and a deserializer registered for the same type side by
            // side, so this second call does not replace the deserializer above.
            registerTypeAdapter(LocalTime::class.java, LocalTimeSerializer())
            registerTypeAdapter(RealmInstant::class.java, RealmInstantDeserializer())
            registerTypeAdapter(RealmInstant::class.java, RealmInstantSerializer())
            registerTypeAdapter(GalteZoFormatter::class.java, GalteZoFormatterDeserializer())
            registerTypeAdapter(AppVersionNumber::class.java, AppVersionDeserializer())

            registerTypeAdapter(CustomerWMAVehiclesListType().type, CustomerWMAVehiclesListDeserializer(CustomerWMAVehicles::class.java))
            registerTypeAdapter(HarvestRecordAnswerRealmListToken().type, HarvestRecordAnswerListDeserializer(HarvestRecordAnswer::class.java))
            registerTypeAdapter(LicenseRealmListToken().type, LicenseListDeserializer(License::class.java))
            registerTypeAdapter(HarvestTagRealmListToken().type, HarvestTagListDeserializer(HarvestTag::class.java))

            registerTypeAdapter(IntegerDictionaryToken().type, IntegerDictionaryDeserializer(Int::class.javaObjectType))
            registerTypeAdapter(StringDictionaryToken().type, StringDictionaryDeserializer(String::class.java))

            registerTypeAdapter(FormQuestionRealmListToken().type, FormQuestionListDeserializer(FormQuestion::class.java))
            registerTypeAdapter(CodeTableInformationRealmListToken().type, CodeTableInformationListDeserializer(CodeTableInformation::class.java))
            registerTypeAdapter(FormCodeTableChildRealmListToken().type, FormCodeTableChildListDeserializer(FormCodeTableChild::class.java))
            registerTypeAdapter(FormQuestionValueRealmListToken().type, FormQuestionValueListDeserializer(FormQuestionValue::class.java))
            registerTypeAdapter(DeerManagementUnitListToken().type, DeerManagementUnitInfoListDeserializer(DeerManagementUnitInfo::class.java))
            registerTypeAdapter(WildlifeManagementAreaListToken().type, WildlifeManagementAreaInfoListDeserializer(WildlifeManagementAreaInfo::class.java))
            registerTypeAdapter(HuntAreaListToken().type, HuntAreaInfoListDeserializer(HuntAreaInfo::class.java))
            registerTypeAdapter(FormQuestionValueListToken().type, FormQuestionValueListListDeserializer(FormQuestionValueList::class.java))
            registerTypeAdapter(CWDMessageListToken().type, CWDMessageListDeserializer(CWDMessage::class.java))
            registerTypeAdapter(CWDCountyListToken().type, CWDCountyListDeserializer(CWDCounty::class.java))
            registerTypeAdapter(CodeTableValuesListToken().type, CodeTableValuesListDeserializer(CodeTableValues::class.java))

            registerTypeAdapter(IntegerListTypeToken().type, IntegerListDeserializer(Int::class.javaObjectType))

            registerTypeAdapter(FormGalteZoListTypeToken().type, FormGalteZoListDeserializer(FormGalteZo::class.java))
            registerTypeAdapter(GalteZoListTypeToken().type, GalteZoListDeserializer(GalteZo::class.java))
            registerTypeAdapter(HardCardBaseListTypeToken().type, HardCardBaseListDeserializer(HardCardBase::class.java))
            registerTypeAdapter(HardCardLicenseListTypeToken().type, HardCardLicenseListDeserializer(HardCardLicense::class.java))
            registerTypeAdapter(ModuleListTypeToken().type, ModuleListDeserializer(Module::class.java))
            registerTypeAdapter(TabItemListTypeToken().type, TabItemListDeserializer(TabItem::class.java))
            registerTypeAdapter(TabsSettingsListTypeToken().type, TabsSettingsListDeserializer(TabsSettings::class.java))
            registerTypeAdapter(PageListTypeToken().type, PageListDeserializer(Page::class.java))
            registerTypeAdapter(MapPinListTypeToken().type, MapPinListDeserializer(MapPin::class.java))
            registerTypeAdapter(ListItemListTypeToken().type, ListItemListDeserializer(ListItem::class.java))
            registerTypeAdapter(TileListTypeToken().type, TileListDeserializer(Tile::class.java))
            registerTypeAdapter(MapCategoriesListTypeToken().type, MapCategoriesListDeserializer(MapCategories::class.java))
            registerTypeAdapter(FeaturesIDListTypeToken().type, FeaturesIDListDeserializer(FeaturesID::class.java))
            registerTypeAdapter(PortalItemsListTypeToken().type, PortalItemsListDeserializer(PortalItems::class.java))
            registerTypeAdapter(SpeciesImagesListTypeToken().type, SpeciesImagesListDeserializer(SpeciesImages::class.java))
            registerTypeAdapter(LLTagsListTypeToken().type, LLTagsListDeserializer(LLTags::class.java))
            registerTypeAdapter(HarvestSortDictionaryTypeToken().type, HarvestSortDictionaryDeserializer(HarvestSort::class.java))
            registerTypeAdapter(CodeTableValueDictionaryTypeToken().type, CodeTableValueDictionaryDeserializer(CodeTableValue::class.java))
            registerTypeAdapter(StringListTypeToken().type, StringListDeserializer(String::class.java))
            registerTypeAdapter(CodeTableValueListTypeToken().type, CodeTableValueListDeserializer(CodeTableValue::class.java))
            registerTypeAdapter(ContactMethodListTypeToken().type, ContactMethodListDeserializer(ContactMethod::class.java))
            registerTypeAdapter(InformationTypeListTypeToken().type, InformationTypeListDeserializer(InformationType::class.java))

            registerTypeAdapter(ReportsConfigListTypeToken().type, ReportsConfigListDeserializer(ReportsConfig::class.java))
            registerTypeAdapter(FilterListTypeToken().type, FilterListDeserializer(Filter::class.java))
            registerTypeAdapter(SorterListType().type, SorterListDeserializer(Sorter::class.java))
            registerTypeAdapter(FilterOptionListType().type, FilterOptionListDeserializer(FilterOption::class.java))
            registerTypeAdapter(AppEnvironmentListType().type, AppEnvironmentListDeserializer(AppEnvironment::class.java))
            registerTypeAdapter(OnboardingPageListType().type, OnboardingPageListDeserializer(OnboardingPage::class.java))
            registerTypeAdapter(OnboardingSequenceListType().type, OnboardingSequenceListDeserializer(OnboardingSequence::class.java))

            registerTypeAdapter(HarvestTagBusinessPinListType().type, HarvestTagBusinessPinListDeserializer(HarvestTagBusinessPin::class.java))
            registerTypeAdapter(WMAParentEventListType().type, WMAParentEventListDeserializer(WMAParentEvent::class.java))
            registerTypeAdapter(WmaEventRealmListToken().type, WMAEventListDeserializer(WMAEvent::class.java))
            registerTypeAdapter(HarvestLimitRealmListToken().type, HarvestLimitListDeserializer(HarvestLimit::class.java))
            registerTypeAdapter(HarvestLimitRulesRealmListToken().type, HarvestLimitRulesListDeserializer(HarvestLimitRules::class.java))

            // The factory is consulted alongside the type adapters registered above for every type
            // Gson handles.
            registerTypeAdapterFactory(PostProcessingEnabler())
        }
        return builder.create()
    }

    /**
     * Zero-pads month and day to two digits and prints a four-digit year, month first. A null date
     * gives null.
     */
    fun formatUsDate(date: LocalDate?): String? {
        return date?.let {
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            it.format(formatter)
        }
    }

    fun getMimeType(file: File): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: "image/*"
        } else "image/*"
    }

    /**
     * The group (s) is not optional, so only https URLs can match. The host part needs 2 to 256
     * allowed characters followed by a dot and a 2 to 6 letter lower-case ending. Null or empty
     * input returns false before matching.
     */
    fun isValidUrl(url: CharSequence?): Boolean {
        val urlRegex = "^(http(s):\\/\\/.)[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)$"
        val p = Pattern.compile(urlRegex)
        if (url == null || url.isEmpty()) {
            return false
        }
        return p.matcher(url).matches()
    }

    @JvmStatic
    fun logAnalyticsEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // If two pairs share a key, associate keeps the later value.
        val paramMap = params.associate { it.first to it.second } // Convert the array of pairs into a Map
        val analytics = Firebase.analytics
        val bundle = Bundle()

        for ((key, value) in paramMap) {
            // String is tested before CharSequence, so strings are stored with putString. A null
            // value matches no branch and falls to else. Unsupported or null values are left out
            // of the bundle, and the event is still logged without them.
            when (value) {
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Throwable -> bundle.putString(key, value.message)
                else -> {
                    if (MainApplication.hasContext() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                        Log.e(AnalyticsKeys.TAG, "Type not implemented")
                    }
                }
            }
        }
        analytics.logEvent(eventName, bundle)
    }

    /**
     * This method does not start the animation. It only waits for one pass through the frames,
     * adding up the duration of each one. For example, 3 frames of 100 ms each run the action
     * after 300 ms. A drawable with no frames posts the action with no delay.
     */
    fun runAfterAnimation(
        drawable: AnimationDrawable,
        binding: ViewBinding,
        action: () -> Any?
    ) {
        var totalDuration: Long = 0
        for (i in 0 until drawable.numberOfFrames) {
            totalDuration += drawable.getDuration(i).toLong()
        }

        // Add a post delay with an action to be performed after the animation finishes
        binding.root.postDelayed({
            action()
        }, totalDuration)
    }

    fun formatTime(time: LocalTime): String? {
        // Parsing stops once HH:mm has matched, so seconds that LocalTime.toString may add are
        // ignored. For example, 14:30:15 gives 02:30 PM.
        return reformatDate(time.toString(), "HH:mm", "hh:mm a")
    }

    /**
     * Every step runs only when count is zero or less. The checks run in order on text that
     * earlier steps may already have changed. For example, after (555 an appended ") " makes the
     * length 6, and the length 6 check then sees a trailing space and does nothing.
     */
    fun formatPhoneNumber(editText: EditText, count: Int) {
        // Automatically insert parentheses around area code
        if (editText.text?.length == 1 && count <= 0) {
            // Typing the first digit, as in 5, becomes (5.
            editText.text.insert(0, "(")
        } else if (editText.text?.length == 4 && count <= 0) {
            editText.text.append(") ")
        }

        // Insert dash after the prefix (e.g., "(123) 456-")
        if (editText.text?.length == 10 && count <= 0) {
            if (editText.text.last() != '-') {
                // Handles a fourth subscriber digit typed with no dash. For example, (555) 1234
                // becomes (555) 123-4.
                editText.text.insert(9, "-")
            }
        }

        // Ensure there is a space after the first three digits
        if (editText.text?.length == 5 && count <= 0) {
            if (editText.text.last() != ')') {
                // Repairs a missing closing parenthesis. For example, (5551 becomes (555) 1.
                editText.text.insert(4, ") ")
            }
        }

        if (editText.text?.length == 6 && count <= 0) {
            if (editText.text.last() != ' ') {
                // Here (555)1 becomes (555) 1. Returning stops the length 9 step from also running
                // on this call.
                editText.text.insert(5, " ")
                return
            }
        }

        if (editText.text?.length == 9 && count <= 0) {
            // Here (555) 123 becomes (555) 123-.
            editText.text.append("-")
        }

    }

    /**
     * Only ParseException is caught. An invalid pattern throws IllegalArgumentException to the
     * caller.
     */
    fun reformatDate(dateString: String, fromPattern: String, toPattern: String): String? {
        val inputFormat = SimpleDateFormat(fromPattern, Locale.US)
        // Input that does not match gives null.
        val date = try { inputFormat.parse(dateString) } catch (e: java.text.ParseException) { null }
        return date?.let {
            // The inner return@let hands the formatted string out as the result of the let block.
            return@let formatDate(date, toPattern)
        }
    }

    fun clearTextWatchers(editText: EditText) {
        try {
            // The listeners list is private, so it is reached through reflection
            val textWatcherField: Field? = WebHelper.findListenersField(editText.javaClass)
            // If no field is found, the cast of null below throws, and the catch turns that into a
            // log entry and a Crashlytics report. Clearing removes every watcher on the field's
            // list.
            textWatcherField?.isAccessible = true
            (textWatcherField?.get(editText) as ArrayList<*>).clear()
        } catch (ex: Exception) {
            val message = "Error when removing text watchers\n${ex.message}"
            if (MainApplication.hasContext() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                Log.e("Utilities", message)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Only a single-character string gets padded. For example, 7 becomes 07, while an empty string
     * or 12 is set unchanged.
     */
    fun setZeroPaddedText(editText: EditText, text: String) {
        val formatted = when {
            text.length == 1 -> "0$text"
            else -> text
        }
        editText.setText(formatted)
    }

    /**
     * Behaves the same as the two-argument parseDate.
     */
    fun parseDateWithFormat(dateStr: String, pattern: String): Date? {
        return try {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.parse(dateStr)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }

    /**
     * A null time means midnight at the start of that day. The offset is taken from the default
     * zone's rules for that exact local date and time, so daylight saving is respected.
     */
    fun toDate(localDate: LocalDate, localTime: LocalTime?): Date? {
        return if (localTime == null) {
            localDate.atStartOfDay()?.let { Date.from(it.toInstant(ZoneId.systemDefault().rules.getOffset(it))) }
        } else {
            localDate.atTime(localTime)?.let { Date.from(it.toInstant(ZoneId.systemDefault().rules.getOffset(it))) }
        }
    }

    fun toLocation(address: Address?): Location? {
        // Needs both latitude and longitude. If either is missing, or the address is null, the
        // result is null.
        return if (address != null && address.hasLatitude() && address.hasLongitude()) Location("").apply {
            longitude = address.longitude
            latitude = address.latitude
        }
        else null
    }

    /**
     * The warning is written to logcat only when logging is allowed, and always under this fixed
     * tag.
     */
    fun logWarning(message: String) {
        if (MainApplication.hasContext() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
            Log.w("SubsamplingScaleImageView", message)
        }
    }

}
