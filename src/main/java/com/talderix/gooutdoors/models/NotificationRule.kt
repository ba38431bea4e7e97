/*
 * An embedded Realm rule, read from Gson-named fields, that decides whether the primary user's
 * harvest tags and history match its license types and fulfilment options, and that shows an alert
 * dialog. applyRule reads data through DataManager only. showDialog builds the dialog from the
 * text fields, and its buttons route through the app's Config pages or through the caller's
 * redirect. Neither method calls the other.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Pair
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class NotificationRule : RealmModelBase(), EmbeddedRealmObject {

        @SerializedName("LT")
        var licenseTypes : RealmList<Int> = realmListOf()

        @SerializedName("FFO")
        var fulfilmentOptions  : RealmList<String> = realmListOf()

        @SerializedName("Title")
        var title : String = ""

        @SerializedName("Message")
        var message : String = ""

        @SerializedName("ButtonTitle")
        var buttonTitle : String = ""

        @SerializedName("ButtonRedirect")
        var buttonRedirect : String = ""

        @SerializedName("HardStop")
        var hardStop : Boolean = false

        /**
         * Returns false when there is no primary user or the tag lookup returns null. It returns
         * true when the user has no tags and no history, before the rule's lists are checked.
         * Otherwise it matches the rule against what the user holds.
         */
        suspend fun applyRule(dataManager : DataManager) : Boolean {
            val cID = dataManager.getPrimaryUser()?.id ?: return false

            val allHarvestTags : List<HarvestTag>?  = dataManager.getCustomerHarvestTagsByCID(cID)

            if (allHarvestTags == null)
            {
                return false
            }

            val history = dataManager.getJalroRenByCID(cID)

            // License types come from both harvest tags and history, while fulfilment types below
            // come only from tags, so history cannot satisfy a fulfilment requirement.
            val ltCustomerHas : MutableList<Int> = allHarvestTags.map { it.licenseTypeId }.filterNotNull().toMutableList()
            ltCustomerHas.addAll(history.map { it.licenseTypeId }.filterNotNull())

            val ffoCustomerHas : List<String> = allHarvestTags.map { it.fulfillmentType }.filterNotNull()



            // If both are empty, a rule with any lists passes, even one that requires license type
            // 3.
            if (allHarvestTags.isEmpty() && history.isEmpty())
            {
                return true
            }
            //We have a license requirement but no fulfillment - check license types
            if (licenseTypes.isNotEmpty() && fulfilmentOptions.isEmpty())
            {
                return this.licenseTypes.any { it in ltCustomerHas }
            }
            //We have a fulfillment requirement but no license - check fulfillment
            else if (fulfilmentOptions.isNotEmpty() && licenseTypes.isEmpty())
            {
                return this.fulfilmentOptions.any { it in ffoCustomerHas }
            }
            //We have both a license and fulfillment requirement - check both
            else if (licenseTypes.isNotEmpty() && fulfilmentOptions.isNotEmpty())
            {
                // Example: licenseTypes [3,5] with the user holding 5 gives true, but
                // fulfilmentOptions ["Mail"] with none held gives false, so the result is false.
                val ltAccepted = this.licenseTypes.any { it in ltCustomerHas }
                val ffoAccepted = this.fulfilmentOptions.any { it in ffoCustomerHas }
                return ltAccepted && ffoAccepted
            }

            // Reached only when both rule lists are empty and the user has some tags or history.
            return false
    }

    fun showDialog(main : MainActivity,config : Config?,parentRedirect : () -> Any?)
    {
        val builder = AlertDialog.Builder(main, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(this.title)
        builder.setMessage(this.message)
        builder.setPositiveButton(buttonTitle) { dialog, _ ->

            val page = config?.pages?.firstOrNull{ it.name == buttonRedirect  }

            // The page is matched by name against buttonRedirect. If no page matches, or config is
            // null, the button only dismisses and logs nothing.
            if (page != null) {
                main.changeFragmentByPage(page)
                AppUtils.logAnalyticsEvent("notification_rule_engaged",Pair("redirect",buttonRedirect))
            }

            dialog.dismiss()
        }
        // A hard stop skips the caller's redirect, but the close is logged either way.
        builder.setNegativeButton("Close") { dialog, _ ->
            if (!hardStop)

               {
                   parentRedirect()
               }

            AppUtils.logAnalyticsEvent("notification_rule_closed")

            dialog.dismiss()
        }
        builder.show()
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(NotificationRule::class) {
        /** The rule dialog's Close button: unless the rule is a hard stop, the caller's redirect runs. */
        fun handleDialogOption(rule: NotificationRule, parentRedirect: () -> Unit, dialog: DialogInterface, which: Int) {
            if (!rule.hardStop) {
                parentRedirect()
            }
            // The which argument is never read.
            AppUtils.logAnalyticsEvent("notification_rule_closed")
            dialog.dismiss()
        }
    }
}
