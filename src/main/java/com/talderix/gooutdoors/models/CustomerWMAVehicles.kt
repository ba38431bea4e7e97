/*
 * Holds one customer's vehicle details as an embedded Realm object, with Gson keys set by the
 * SerializedName annotations and Parcelable support for passing it between Android components.
 * Callers fill fields one answer at a time through setProperty, check them with validate, and copy
 * them with clone. The JSON helpers turn single vehicles and lists into API strings and back.
 * writeToParcel and the Parcel constructor share one positional field order, so the two must
 * change together.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.EmbeddedRealmObject
import java.time.LocalDate

open class CustomerWMAVehicles(
    var equipmentTypeID: Int? = null,

    @SerializedName("vehiclePlateNumber")
    var plateNumber: String? = null,

    @SerializedName("VehicleMakeDesc")
    var make: String? = null,

    @SerializedName("VehicleModelDesc")
    var model: String? = null,

    @SerializedName("VehicleYear")
    var year: String? = null,

    @SerializedName("stateAndTerritoriesID")
    var plateStateID: String? = null,
    var registeringCustomerID: Int = 0,
    var additionalDescriptionUsed: Boolean = false,

    @SerializedName("AccountEquipmentID")
    override var id: Int = 0,

    @SerializedName("CustomerID")
    var customerID: Int = 0,
    var customerName: String? = "",
    var save: Boolean = false,

    @SerializedName("vehicleColor")
    var color: String = ""
) : IdentifiedItem, Cloneable, Parcelable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * Needs color non-blank and the six nullable fields non-null; an empty string still counts, so
     * make = "" passes here though validate rejects it.
     */
    val isCompleted: Boolean
        get() = !this.color.isBlank() && this.make != null && this.year != null && this.plateNumber != null && this.plateStateID != null && this.equipmentTypeID != null && this.model != null
    /**
     * True once any single field is set. Color uses isNotEmpty here, so a whitespace-only color
     * counts as set, unlike the isBlank test in isCompleted.
     */
    val isNotEmpty: Boolean
        get() = (this.color.isNotEmpty()) || this.make != null || this.year != null || this.plateNumber != null || this.plateStateID != null || this.equipmentTypeID != null || this.model != null

    /**
     * Passes the same defaults as the primary constructor; clone and the Parcel constructor start
     * from this empty instance.
     */
    constructor() : this(null, null, null, null, null, null, 0, false, 0, 0, "", false, "")

    public override fun clone(): CustomerWMAVehicles {
        // Copies each of the thirteen constructor properties onto a new instance, so a property
        // added to the constructor must also be copied here.
        val vehicle = CustomerWMAVehicles()
        vehicle.save = this.save
        vehicle.equipmentTypeID = this.equipmentTypeID
        vehicle.color = this.color
        vehicle.make = this.make
        vehicle.id = this.id
        vehicle.year = this.year
        vehicle.plateNumber = this.plateNumber
        vehicle.plateStateID = this.plateStateID
        vehicle.model = this.model
        vehicle.customerID = this.customerID
        vehicle.customerName = this.customerName
        vehicle.registeringCustomerID = this.registeringCustomerID
        vehicle.additionalDescriptionUsed = this.additionalDescriptionUsed
        return vehicle
    }

    /*
   * Parcelable implementation
   */
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads are positional, so this write order must match the Parcel constructor below
     * field for field.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag then the value: null gives a single 0,
        // while 5 gives 1 then 5.
        if (this.equipmentTypeID == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(this.equipmentTypeID!!)
        }
        dest.writeString(this.plateNumber)
        dest.writeString(this.make)
        dest.writeString(this.model)
        dest.writeString(this.year)
        dest.writeString(this.plateStateID)
        dest.writeInt(this.registeringCustomerID)
        // Booleans go in as 1 or 0 and are read back as != 0.
        dest.writeInt(if (this.additionalDescriptionUsed) 1 else 0)
        dest.writeInt(this.id)
        dest.writeInt(customerID)
        dest.writeString(this.customerName)
        dest.writeInt(if (this.save) 1 else 0)
        dest.writeString(this.color)
    }

    constructor(parcel: Parcel) : this() {
        // The value is read only when the flag is non-zero, mirroring the null branch of
        // writeToParcel.
        if (parcel.readInt() != 0)
            this.equipmentTypeID = parcel.readInt()
        this.plateNumber = parcel.readString()
        this.make = parcel.readString()
        this.model = parcel.readString()
        this.year = parcel.readString()
        this.plateStateID = parcel.readString()
        this.registeringCustomerID = parcel.readInt()
        this.additionalDescriptionUsed = parcel.readInt() != 0
        this.id = parcel.readInt()
        this.customerID = parcel.readInt()
        this.customerName = parcel.readString()
        this.save = parcel.readInt() != 0
        // writeToParcel always writes color as a non-null String, so !! holds for parcels it
        // produced.
        this.color = parcel.readString()!!
    }

    /*
   * End: Parcelable implementation
   */
    fun getID(): String {
        // An unsaved vehicle (id 0) is keyed by its toString text, so two unsaved vehicles with
        // identical details get the same key.
        return if (this.id == 0) {
            this.toString()
        } else {
            this.id.toString()
        }
    }

    /**
     * Builds, for example, "Ann —\nFord F150 : ABC123"; null fields are appended as the text
     * "null".
     */
    fun toDisplayString(): String {
        return StringBuilder()
                .append(this.customerName)
                .append(" —\n")
                .append(this.make)
                .append(" ")
                .append(this.model)
                .append(" : ")
                .append(this.plateNumber)
                .toString()
    }

    fun toJSONList(): String {
        // Wraps the single vehicle in a list so the output has the array shape that fromJSONList
        // parses.
        return ApiService.gson.toJson(listOf(this))
    }

    override fun toString(): String {
        return "Color: " + color +
                "\nYear: " + year +
                "\nMake: " + make +
                "\nModel: " + model +
                "\nPlate #: " + plateNumber +
                "\nPlate State ID :" + this.plateStateID
    }

    fun validate(context: Context?): String? {
        // The plate pattern is checked only when a context is supplied to load it.
        val validator = if (context == null) null else Regex(context.getString(R.string.plate_pattern))
        // Field checks run only for a new vehicle (id 0) that has something filled in. An entirely
        // empty vehicle gets the allocation message, and a saved, non-empty one passes.
        if (id == 0 && this.isNotEmpty) {
            // A non-numeric year becomes 0, which then fails the range check below.
            val modelYear = this.year?.toIntOrNull() ?: 0
            if (this.equipmentTypeID == null) {
                return "Select a valid Vehicle Type"
            } else if (this.color.isEmpty()) {
                return "Select a valid Vehicle Color"
            } else if (validator != null && (this.plateNumber != null && !validator.matches(this.plateNumber!!))) {
                return "Enter valid Vehicle Plate Number"
            } else if (this.make == null || this.make!!.isEmpty()) {
                return "Please select vehicle Make"
            } else if (this.model == null || this.model!!.isEmpty()) {
                return "Please enter vehicle Model"
            } else if (this.year == null || this.year!!.isEmpty() || modelYear <= 1900 || modelYear >= LocalDate.now().year + 2) {
                return "Please enter valid vehicle Year"
            } else if (this.plateStateID == null || this.plateStateID!!.isEmpty()) {
                return "Please select Vehicle Plate State"
            }
        } else if (!this.isNotEmpty) {
            return "One or more group members still need vehicle allocation."
        }
        return null
    }

    /**
     * Returns this for chaining. A non-numeric answer leaves Type null and sets CustomerID to 0.
     */
    fun setProperty(answer: String, type: VehicleField): CustomerWMAVehicles {
        when (type) {
            VehicleField.Type -> this.equipmentTypeID = answer.toIntOrNull()
            VehicleField.Color -> this.color = answer
            VehicleField.Make -> this.make = answer
            VehicleField.Desc -> this.make = answer
            VehicleField.Model -> this.model = answer
            VehicleField.Year -> this.year = answer
            VehicleField.PlateNum -> this.plateNumber = answer
            VehicleField.PlateState -> this.plateStateID = answer
            VehicleField.CustomerID -> this.customerID = answer.toIntOrNull() ?: 0
        }
        return this
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerWMAVehicles::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerWMAVehicles> = object : Parcelable.Creator<CustomerWMAVehicles> {
            override fun createFromParcel(`in`: Parcel): CustomerWMAVehicles {
                return CustomerWMAVehicles(`in`)
            }

            override fun newArray(size: Int): Array<CustomerWMAVehicles?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This subclass captures the generic List type, so Gson can build CustomerWMAVehicles
         * elements.
         */
        private class ListTypeToken : TypeToken<List<CustomerWMAVehicles>>()

        fun fromJSONList(it: String): List<CustomerWMAVehicles> {
            /**
             * A parse failure is recorded to Crashlytics and returns an empty list, so callers
             * cannot tell bad input from an empty array.
             */
            try {
                return ApiService.gson.fromJson(it, ListTypeToken().type)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return emptyList()
            }
        }

        fun toJSONFromList(vehicles: List<CustomerWMAVehicles>): String {
            return ApiService.gson.toJson(vehicles)
        }
    }
}
