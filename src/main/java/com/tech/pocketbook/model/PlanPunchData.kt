/*
 * Gson-mapped record of one plan punch that implements Parcelable by hand, so it can be written to
 * and rebuilt from a Parcel. writeToParcel and CREATOR.createFromParcel must handle the six fields
 * in the same order, or values land in the wrong properties. The Boolean punch is stored as an
 * int: 1 for true, 0 for false.
 */
package com.tech.pocketbook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlanPunchData(var id: String?, @SerializedName("plan_id") var planId: String?, var punch: Boolean = false,
                         val date: String? = "",
                         @SerializedName("created_at") var createAt: String? = "", @SerializedName("is_repair_punch") var isRepairPunch: Int = 0
):
    Parcelable{

    companion object CREATOR : Parcelable.Creator<PlanPunchData> {
        override fun createFromParcel(parcel: Parcel): PlanPunchData {
            // Reads the fields in exactly the order writeToParcel wrote them; any nonzero int read
            // back becomes punch = true.
            return PlanPunchData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<PlanPunchData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(planId)
            parcel.writeInt(if (punch) 1 else 0)
            parcel.writeString(date)
            parcel.writeString(createAt)
            parcel.writeInt(isRepairPunch)
    }

    /**
     * Nothing special such as a file descriptor is written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
