/*
 * Gson-mapped plan and punch totals, kept as nullable strings and made Parcelable by hand so they
 * can travel in a Parcel. Both strings are written and read back in one fixed order: totalPlan,
 * then totalPunch.
 */
package com.tech.pocketbook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlanStatData(
    @SerializedName("total_plan")
    var totalPlan: String?,
    @SerializedName("total_punch")
    var totalPunch: String?
): Parcelable{

    companion object CREATOR : Parcelable.Creator<PlanStatData> {
        override fun createFromParcel(parcel: Parcel): PlanStatData {
            return PlanStatData(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PlanStatData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these two writes would swap the two values when the object is read back.
        parcel.writeString(totalPlan)
        parcel.writeString(totalPunch)
    }

    override fun describeContents(): Int {
        return 0
    }
}
