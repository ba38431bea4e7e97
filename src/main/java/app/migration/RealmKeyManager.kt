/*
 * Keeps the Realm database's encryption key on the device and opens the encrypted database with
 * it. storeRealmKey generates an AES key in the Android keystore under KEY_NAME. It encrypts the
 * given Realm key with that key in CBC mode and saves the IV and ciphertext, prefixed by the IV
 * length and Base64-encoded, in the realmKey SharedPreferences file. unwrapRealmKey reads that
 * same layout back to recover the key, while loadRealmKey decrypts a different preferences entry
 * with the same keystore alias in GCM mode. openRealm takes the recovered key, registers the model
 * classes it lists and opens the file at schema version 54, with RealmSchemaMigration handling
 * older files.
 */
package app.migration

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.ActivityTypeFiltering
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.models.AutoRenew
import com.talderix.gooutdoors.models.AvailableFormIDs
import com.talderix.gooutdoors.models.ObleTroSettings
import com.talderix.gooutdoors.models.CWD
import com.talderix.gooutdoors.models.CWDCounty
import com.talderix.gooutdoors.models.CWDMessage
import com.talderix.gooutdoors.models.Certification
import com.talderix.gooutdoors.models.CodeTableInformation
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.CodeTableValues
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.ContactMethod
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.CustomerReportsRecords
import com.talderix.gooutdoors.models.CustomerReservationStorage
import com.talderix.gooutdoors.models.CustomerWMAEvent
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.CustomerWaterFowlStorage
import com.talderix.gooutdoors.models.DeerManagementUnitInfo
import com.talderix.gooutdoors.models.DisplayFulfillmentTypes
import com.talderix.gooutdoors.models.DisplayNameSettings
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.ExemptHunterReport
import com.talderix.gooutdoors.models.ExtraButton
import com.talderix.gooutdoors.models.FeaturesID
import com.talderix.gooutdoors.models.FeedbackSettings
import com.talderix.gooutdoors.models.Filter
import com.talderix.gooutdoors.models.FilterOption
import com.talderix.gooutdoors.models.FilterView
import com.talderix.gooutdoors.models.Filtering
import com.talderix.gooutdoors.models.FilteringOptions
import com.talderix.gooutdoors.models.FormCodeTableChild
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.FormQuestionValue
import com.talderix.gooutdoors.models.FormQuestionValueList
import com.talderix.gooutdoors.models.FormType
import com.talderix.gooutdoors.models.GameCheckValidation
import com.talderix.gooutdoors.models.GeneralSetting
import com.talderix.gooutdoors.models.GetBusinessTagsResponse
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.GlobalKeys
import com.talderix.gooutdoors.models.GoOutdoorsGISMapSettings
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings
import com.talderix.gooutdoors.models.GoOutdoorsHomePage
import com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings
import com.talderix.gooutdoors.models.GuidelineInfo
import com.talderix.gooutdoors.models.Handbooks
import com.talderix.gooutdoors.models.HardCardBase
import com.talderix.gooutdoors.models.HardCardCustomer
import com.talderix.gooutdoors.models.HardCardImage
import com.talderix.gooutdoors.models.HardCardLicense
import com.talderix.gooutdoors.models.HardCardSettings
import com.talderix.gooutdoors.models.HardCardVessel
import com.talderix.gooutdoors.models.HarvestLimit
import com.talderix.gooutdoors.models.HarvestLimitRules
import com.talderix.gooutdoors.models.HarvestLimits
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestRecordAnswer
import com.talderix.gooutdoors.models.HarvestRecordAnswers
import com.talderix.gooutdoors.models.HarvestSort
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HarvestTagBusinessPin
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.HuntAreaInfo
import com.talderix.gooutdoors.models.Information
import com.talderix.gooutdoors.models.InformationType
import com.talderix.gooutdoors.models.KeyDateItem
import com.talderix.gooutdoors.models.LLTags
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.MapCategories
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.models.Module
import com.talderix.gooutdoors.models.NotificationRule
import com.talderix.gooutdoors.models.OnboardSequence
import com.talderix.gooutdoors.models.Onboarding
import com.talderix.gooutdoors.models.OnboardingCallToAction
import com.talderix.gooutdoors.models.OnboardingConfiguration
import com.talderix.gooutdoors.models.OnboardingPage
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.OnboardingSequence
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.Parameters
import com.talderix.gooutdoors.models.PickerLists
import com.talderix.gooutdoors.models.PlatformKeys
import com.talderix.gooutdoors.models.PortalItems
import com.talderix.gooutdoors.models.PreReportFilterView
import com.talderix.gooutdoors.models.RackspaceApiKeyCredential
import com.talderix.gooutdoors.models.RemoteAppKeys
import com.talderix.gooutdoors.models.Report
import com.talderix.gooutdoors.models.ReportParameter
import com.talderix.gooutdoors.models.ReportViolation
import com.talderix.gooutdoors.models.ReportsConfig
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.models.Reservations
import com.talderix.gooutdoors.models.SaveHarvestRecordImage
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SegmentedControl
import com.talderix.gooutdoors.models.SegmentedControlSettings
import com.talderix.gooutdoors.models.Sorter
import com.talderix.gooutdoors.models.Sorting
import com.talderix.gooutdoors.models.SpeciesImages
import com.talderix.gooutdoors.models.StackTag
import com.talderix.gooutdoors.models.TabItem
import com.talderix.gooutdoors.models.TabsSettings
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.models.Token
import com.talderix.gooutdoors.models.UpdateInformation
import com.talderix.gooutdoors.models.UpdateLabels
import com.talderix.gooutdoors.models.Updates
import com.talderix.gooutdoors.models.Urls
import com.talderix.gooutdoors.models.Vessel
import com.talderix.gooutdoors.models.VisibilityRule
import com.talderix.gooutdoors.models.WMAAdditionalFilter
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAEventsAvailable
import com.talderix.gooutdoors.models.WMAEventsSettings
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.models.WaterfowlBlind
import com.talderix.gooutdoors.models.WildlifeManagementAreaInfo
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.services.DataManager
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.TypedRealmObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import kotlin.reflect.KClass

/**
 * Holds no state beyond constants; every method is handed the Context and KeyStore it needs, so
 * the caller decides which keystore instance is used and makes sure it has been loaded first.
 */
object RealmKeyManager {

    /**
     * Keystore alias shared by loadRealmKey, unwrapRealmKey and storeRealmKey. The
     * SharedPreferences file name is the same text but written as its own literal, so changing
     * this alias does not move the stored blob.
     */
    private const val KEY_NAME = "realmKey"

    private val hexArray = "0123456789ABCDEF".toByteArray(Charsets.US_ASCII)

    /**
     * Used by every loadRealmKey call as the GCM IV, so any value that method decrypts must have
     * been sealed with this same IV and the same keystore key.
     */
    val zeroIv = ByteArray(12) // GCM standard IV size is 12 bytes

    /**
     * Returns the plain Realm key by decrypting the Base64 value stored under realmDecryptionKey
     * with the keystore key in AES/GCM, with a 128-bit authentication tag. GCM checks the tag in
     * doFinal, so a value sealed under another key or IV makes doFinal throw instead of returning
     * wrong bytes. Unlike the other methods it neither logs nor wraps exceptions; keystore and
     * cipher exceptions reach the caller as thrown.
     */
    fun loadRealmKey(context: Context, store: KeyStore): ByteArray {
        // The cast is non-nullable and sits outside any try, so a missing entry under KEY_NAME
        // ends the call with an exception.
        val secretKey = store.getKey(KEY_NAME, null) as SecretKey

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, zeroIv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

        // Same preferences file storeRealmKey writes, but this reads the realmDecryptionKey entry
        // rather than iv_and_encrypted_key, so the two methods work on separate stored values.
        val sharedPrefs = context.getSharedPreferences("realmKey", Context.MODE_PRIVATE)
        val encodedEncryptionKey = sharedPrefs.getString("realmDecryptionKey", "")
        val decodedKey = Base64.decode(encodedEncryptionKey, Base64.DEFAULT)

        // The output is the decoded bytes minus the 16-byte tag: a stored value that decodes to 80
        // bytes yields a 64-byte key.
        return cipher.doFinal(decodedKey)
    }

    /**
     * Recovers the Realm key saved by storeRealmKey by splitting the stored blob into its IV and
     * ciphertext and decrypting with the keystore key in AES/CBC. Every failure, whether creating
     * the cipher, finding the key or decrypting, is rethrown as a RuntimeException, optionally
     * after a log line.
     */
    fun unwrapRealmKey(context: Context, store: KeyStore): ByteArray {
        val sharedPrefs = context.getSharedPreferences("realmKey", Context.MODE_PRIVATE)
        // Reads the entry storeRealmKey writes; the blob layout below must stay in step with the
        // writer there.
        val encryptedKeyData = sharedPrefs?.getString("iv_and_encrypted_key", null)

        // Decode Base64 string to bytes
        val ivAndEncryptedKey = Base64.decode(encryptedKeyData, Base64.DEFAULT)

        // Wrap bytes in a ByteBuffer for easier extraction
        val buffer = ByteBuffer.wrap(ivAndEncryptedKey)
            .apply { order(ByteOrder.BIG_ENDIAN) }

        // The first four bytes, read big-endian to match putInt in storeRealmKey, give the IV
        // length. For CBC that is 16, so a valid blob starts with the bytes 00 00 00 10.
        val ivLength = buffer.int
        // buffer[it] is ByteBuffer.get(ByteArray): it fills the whole array from the current
        // position and advances it, so the IV read must come before the ciphertext read.
        val iv = ByteArray(ivLength).also { buffer[it] }
        // Everything after the length field and IV is ciphertext. A 100-byte blob with a 16-byte
        // IV gives 100 - 4 - 16 = 80 bytes, which is a 64-byte key padded by PKCS7 to the next
        // full block.
        val encryptedKey = ByteArray(ivAndEncryptedKey.size - 4 - ivLength).also { buffer[it] }

        // The transformation must match the block mode and padding the key was generated with in
        // storeRealmKey, or the keystore refuses it at init.
        val cipher = try {
            Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: Exception) {
            // Logging only happens when a MainApplication instance exists and its DataManager
            // allows it. Either way the failure is rethrown wrapped in RuntimeException, so
            // callers see a single exception type.
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to create cipher.")
            }
            throw RuntimeException(e)
        }

        var realmKey: ByteArray

        // Decrypt the previously encrypted realm key
        try {
            // The alias lookup and cast sit inside the try, so a missing keystore entry is
            // reported by the general branch below as a decryption failure.
            val secretKey = store.getKey(KEY_NAME, null) as SecretKey
            // CBC decryption needs the exact IV used when encrypting, which is why storeRealmKey
            // saves it in front of the ciphertext.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            realmKey = cipher.doFinal(encryptedKey)
        } catch (e: InvalidKeyException) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to decrypt. Invalid key.")
            }
            throw RuntimeException(e)
        } catch (e: Exception) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to decrypt the encrypted realm key with the secret key.")
            }
            throw RuntimeException(e)
        }

        return realmKey
    }

    /**
     * Opens the encrypted database with realmKey, which must be the same bytes the file was first
     * created with, since Realm refuses a different key on open. Each call returns a new Realm
     * instance that the caller owns and must close.
     */
    fun openRealm(context: Context, realmKey: ByteArray): Realm {
        // LinkedHashSet keeps insertion order and ignores a class added twice. The schema is
        // exactly this set, so a model class left out cannot be stored or queried in this Realm,
        // and a class linked from a listed class has to be listed too.
        val classes = LinkedHashSet<KClass<out TypedRealmObject>>()

        classes.add(Customer::class)
        classes.add(Certification::class)
        classes.add(CustomerWMAVehicles::class)
        classes.add(Token::class)
        classes.add(HarvestRecord::class)
        classes.add(HarvestRecordAnswers::class)
        classes.add(HarvestRecordAnswer::class)
        classes.add(CustomerLicense::class)
        classes.add(License::class)
        classes.add(GetFormConfigurationResponse::class)
        classes.add(FormInformation::class)
        classes.add(FormQuestion::class)
        classes.add(FormQuestionValue::class)
        classes.add(FormQuestionValueList::class)
        classes.add(CWDCounty::class)
        classes.add(CWDMessage::class)
        classes.add(DeerManagementUnitInfo::class)
        classes.add(WildlifeManagementAreaInfo::class)
        classes.add(CodeTableInformation::class)
        classes.add(CodeTableValues::class)
        classes.add(FormCodeTableChild::class)
        classes.add(HuntAreaInfo::class)
        classes.add(FormType::class)
        classes.add(FormGalteZo::class)
        classes.add(GalteZo::class)
        classes.add(HarvestTag::class)
        classes.add(GetCustomerHarvestTagsResponse::class)
        classes.add(SpeciesImages::class)
        classes.add(CustomerWaterFowlStorage::class)
        classes.add(WaterfowlBlind::class)
        classes.add(HardCardBase::class)
        classes.add(HardCardCustomer::class)
        classes.add(HardCardVessel::class)
        classes.add(HardCardLicense::class)
        classes.add(GetCustomerDraroNexResponse::class)
        classes.add(HardCardImage::class)
        classes.add(KeyDateItem::class)
        classes.add(AppConfig::class)
        classes.add(Config::class)
        classes.add(Module::class)
        classes.add(GeneralSetting::class)
        classes.add(ObleTroSettings::class)
        classes.add(TabItem::class)
        classes.add(TabsSettings::class)
        classes.add(VisibilityRule::class)
        classes.add(Parameters::class)
        classes.add(Page::class)
        classes.add(ExemptHunterCredentials::class)
        classes.add(ListItem::class)
        classes.add(Reservations::class)
        classes.add(GoOutdoorsHomePage::class)
        classes.add(Tile::class)
        classes.add(WMAEventsSettings::class)
        classes.add(GoOutdoorsGISMapSettings::class)
        classes.add(MapCategories::class)
        classes.add(FeaturesID::class)
        classes.add(GoOutdoorsLicenseSettings::class)
        classes.add(AutoRenew::class)
        classes.add(DisplayFulfillmentTypes::class)
        classes.add(HardCardSettings::class)
        classes.add(SegmentedControl::class)
        classes.add(SegmentedControlSettings::class)
        classes.add(GoOutdoorsGameCheckSettings::class)
        classes.add(HarvestSort::class)
        classes.add(ExtraButton::class)
        classes.add(ExemptHunterReport::class)
        classes.add(WMAAdditionalFilter::class)
        classes.add(CWD::class)
        classes.add(Handbooks::class)
        classes.add(PickerLists::class)
        classes.add(MapPin::class)
        classes.add(ReportViolation::class)
        classes.add(ContactMethod::class)
        classes.add(Information::class)
        classes.add(InformationType::class)
        classes.add(GuidelineInfo::class)
        classes.add(Urls::class)
        classes.add(LLTags::class)
        classes.add(PortalItems::class)
        classes.add(CodeTableValue::class)
        classes.add(StackTag::class)
        classes.add(ReportsConfig::class)
        classes.add(ReportParameter::class)
        classes.add(HarvestLimits::class)
        classes.add(GameCheckValidation::class)
        classes.add(Report::class)
        classes.add(NotificationRule::class)
        classes.add(ActivityTypeFiltering::class)
        classes.add(Filter::class)
        classes.add(FilterOption::class)
        classes.add(PreReportFilterView::class)
        classes.add(AppEnvironment::class)
        classes.add(FilterView::class)
        classes.add(FilteringOptions::class)
        classes.add(Sorter::class)
        classes.add(Sorting::class)
        classes.add(Filtering::class)
        classes.add(FeedbackSettings::class)
        classes.add(DisplayNameSettings::class)
        classes.add(Updates::class)
        classes.add(UpdateLabels::class)
        classes.add(Onboarding::class)
        classes.add(OnboardingPage::class)
        classes.add(OnboardingSequence::class)
        classes.add(OnboardingCallToAction::class)
        classes.add(OnboardSequence::class)
        classes.add(OnboardingConfiguration::class)
        classes.add(GetBusinessTagsResponse::class)
        classes.add(HarvestTagBusinessPin::class)
        classes.add(Vessel::class)
        classes.add(WMAParentEvent::class)
        classes.add(WMAEvent::class)
        classes.add(WMAEventsAvailable::class)
        classes.add(CustomerWMAEvent::class)
        classes.add(HuntApplication::class)
        classes.add(ReservationModal::class)
        classes.add(CustomerReservationStorage::class)
        classes.add(RackspaceApiKeyCredential::class)
        classes.add(SaveHarvestRecordRequest::class)
        classes.add(SaveHarvestRecordImage::class)
        classes.add(SaveWMAEventRequest::class)
        classes.add(HarvestLimit::class)
        classes.add(HarvestLimitRules::class)
        classes.add(GetHarvestRulesResponse::class)
        classes.add(CustomerReportsRecords::class)
        classes.add(AvailableFormIDs::class)
        // This class comes from a view-model package rather than the models package, yet it is
        // registered in the same schema as the others.
        classes.add(SelectedFilter::class)
        classes.add(UpdateInformation::class)
        classes.add(OnboardingRecord::class)
        classes.add(RemoteAppKeys::class)
        classes.add(GlobalKeys::class)
        classes.add(PlatformKeys::class)

        // The file name is the package name plus .realm inside filesDir. schemaVersion has to be
        // raised whenever a listed class changes shape, and RealmSchemaMigration then runs for
        // files stored at a lower version. compactOnLaunch leaves the decision to shrink the file
        // to the library's default rule.
        val config = RealmConfiguration.Builder(classes)
            .name("${context.packageName}.realm")
            // The files directory, as on Android (the JVM library would take the working one);
            // SingletonComponentImpl's retry deletes the file there.
            .directory(context.filesDir.path)
            .schemaVersion(54)
            .encryptionKey(realmKey)
            .compactOnLaunch()
            .migration(RealmSchemaMigration())
            .build()

        // Throws when the key does not match the file or migration fails; nothing here catches
        // that.
        return Realm.open(config)
    }

    /**
     * Generates a fresh keystore key under KEY_NAME, encrypts encryptionKey with it and saves the
     * result. Generating under an existing alias replaces that entry, so after this runs any blob
     * saved earlier can no longer be unwrapped. Pass the key the database is, or will be,
     * encrypted with.
     */
    fun storeRealmKey(context: Context, store: KeyStore, encryptionKey: ByteArray) {
        var cipher: Cipher

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: java.lang.Exception) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to create a cipher.")
            }
            throw RuntimeException(e)
        }

        val keyGenerator: KeyGenerator

        try {
            // The AndroidKeyStore provider keeps the generated key inside the platform keystore,
            // reachable only through its alias, which is why it is fetched back from store further
            // down.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to access the key generator.")
            }
            throw RuntimeException(e)
        }

        // CBC with PKCS7 padding is the only mode and padding this key permits, matching the
        // transformation unwrapRealmKey uses. setUserAuthenticationRequired(false) lets the key be
        // used without a lock-screen check first.
        val builder = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(false)
            .build()

        try {
            keyGenerator.init(builder)
        } catch (e: InvalidAlgorithmParameterException) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed to generate a secret key.")
            }
            throw RuntimeException(e)
        }

        // The returned key is not kept; the code reads it back by alias from store, which must be
        // the loaded AndroidKeyStore for that lookup to find it.
        keyGenerator.generateKey()

        var encryptedKey: ByteArray
        var iv: ByteArray

        // Encrypt the existing realm key with the created key above
        try {
            val secretKey = store.getKey(KEY_NAME, null) as SecretKey
            // No IV is passed, so the provider picks a random one. By default the keystore refuses
            // caller-chosen IVs for encryption, and the chosen IV is read from cipher.iv after
            // doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // A 64-byte Realm key becomes 80 bytes here. PKCS7 always adds padding, a whole
            // 16-byte block when the input is already a multiple of 16.
            encryptedKey = cipher.doFinal(encryptionKey)
            iv = cipher.iv
        } catch (e: java.lang.Exception) {
            if (MainApplication.hasInstance() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("EXAMPLE", "Failed encrypting the key with the secret key.")
            }
            throw RuntimeException(e)
        }

        // Layout: IV length (4 bytes), IV, encrypted key
        val ciphertextAndIv = ByteArray(4 + iv.size + encryptedKey.size)

        val buffer = ByteBuffer.wrap(ciphertextAndIv).apply {
            order(ByteOrder.BIG_ENDIAN)
        }

        // Written big-endian like the reader expects. With a 16-byte IV and 80-byte ciphertext the
        // array holds 4 + 16 + 80 = 100 bytes.
        buffer.putInt(iv.size)
        buffer.put(iv)
        buffer.put(encryptedKey)

        val sharedPrefs = context.getSharedPreferences("realmKey", Context.MODE_PRIVATE)
        sharedPrefs.edit().let {
            // NO_WRAP keeps the Base64 on one line, and the DEFAULT decoding in unwrapRealmKey
            // accepts it. apply() updates the in-memory preferences at once but writes to disk
            // later, so the new keystore key can exist before the matching blob reaches disk.
            it.putString("iv_and_encrypted_key", Base64.encodeToString(ciphertextAndIv, Base64.NO_WRAP))
            it.apply()
        }
    }
}
