/*
 * Carries a customer's name, id, optional vehicle list and group-leader flag, and makes them
 * Parcelable so they can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. equals and hashCode both cover all four fields,
 * so equal objects hash alike.
 */
package app.wma

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.models.CustomerWMAVehicles

data class CustomerWmaInfo(
    val name: String,
    val id: Int,
    val vehicles: List<CustomerWMAVehicles>?,
    var isGroupLeader: Boolean
) : Parcelable {
    /**
     * For callers that don't set a role, the member starts as a non-leader.
     */
    constructor(name: String, id: Int, vehicles: List<CustomerWMAVehicles>?)
            : this(
        name, id, vehicles,
        false
    )

    override fun describeContents(): Int {
        return 0
    }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerWmaInfo) return false
        if (this.name != other.name) return false
        if (this.id != other.id) return false
        if (this.vehicles != other.vehicles) return false
        if (this.isGroupLeader != other.isGroupLeader) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = result * 31 + this.id.hashCode()
        result = result * 31 + (this.vehicles?.hashCode() ?: 0)
        result = result * 31 + this.isGroupLeader.hashCode()
        return result
    }


    override fun toString(): String {
        return "CustomerWMAInformation(name=$name, id=$id, vehicles=$vehicles, isGroupLeader=$isGroupLeader)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        val vehicles = vehicles
        // A leading 0 or 1 records whether the list is null, so null and empty lists stay distinct
        // after the round trip. For example, two vehicles write 1, then 2, then each vehicle's own
        // fields.
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            vehicles.forEach { it.writeToParcel(parcel, flags) }
        }
        // The Boolean is stored as an int and read back with nonzero meaning true.
        parcel.writeInt(if (isGroupLeader) 1 else 0)
    }
companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CustomerWmaInfo> = object : Parcelable.Creator<CustomerWmaInfo> {
          override fun createFromParcel(parcel: Parcel): CustomerWmaInfo {
              // The name is always written as non-null, so a null here means the parcel is out of
              // step, and `!!` throws.
              val name = parcel.readString()!!
              val id = parcel.readInt()
              val vehicles = if (parcel.readInt() == 0) {
                  null
              } else {
                  val size = parcel.readInt()
                  val vehicles = ArrayList<CustomerWMAVehicles>(size)
                  vehicles.apply {
                      repeat(size) {
                          add(CustomerWMAVehicles.CREATOR.createFromParcel(parcel))
                      }
                  }
              }
              // The flag is read last, matching where writeToParcel puts it.
              return CustomerWmaInfo(name, id, vehicles, parcel.readInt() != 0)
          }

          override fun newArray(size: Int): Array<CustomerWmaInfo?> {
              return arrayOfNulls(size)
          }
      }
  }
}
