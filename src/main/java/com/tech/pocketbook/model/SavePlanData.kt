/*
 * Holds one saving plan read from JSON by Gson, with its counts and amounts kept as strings, and
 * derives from them whether the plan was punched today plus its average, saved and remaining
 * amounts through Decimal string arithmetic. It implements Parcelable by hand: writeToParcel and
 * the Parcel constructor must keep the same field order. Derived values are getters, so they are
 * recomputed on each read and never parcelled.
 */
package com.tech.pocketbook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.solvario.basic.core.Decimal

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class SavePlanData(
    val id: String?,
    @SerializedName("created_at")
    val createAt: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    val title: String?,
    @SerializedName("begin_at")
    val beginAt: String?,
    @SerializedName("end_at")
    val endAt: String?,
    val amount: String?,
    @SerializedName("total_amount")
    val totalAmount: String?,
    @SerializedName("punch_times")
    val punchTimes: String?,
    @SerializedName("last_punch_date")
    val lastPunchDate: String?,
    @SerializedName("total_punch")
    val totalPunch: String?,
    val liker: Int = 0,
    @SerializedName("dis_likers")
    val disLikers: Int = 0,
    @SerializedName("is_rank")
    val isRank: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavePlanData> = object : Parcelable.Creator<SavePlanData> {
            override fun createFromParcel(source: Parcel): SavePlanData = SavePlanData(source)
            override fun newArray(size: Int): Array<SavePlanData?> = arrayOfNulls(size)
        }
    }

    /**
     * True only when lastPunchDate, read as yyyy-MM-dd, is today's date in the default time zone.
     */
    val isPunched: Boolean
        get() {
            if (lastPunchDate.isNullOrEmpty()) {
                return false
            }
            // A value that does not match the pattern makes parse throw; that is treated as not
            // punched.
            return try {
                DateTime.now().toString("yyyy-MM-dd") == DateTime.parse(lastPunchDate, DateTimeFormat.forPattern("yyyy-MM-dd")).toString("yyyy-MM-dd")
            } catch (ex: Exception) {
                return false
            }
        }

    /**
     * With totalAmount "100", totalPunch "4" and punchTimes "3", average is "25" and the result is
     * "75".
     */
    val savedAmount: String
        get() {
            // average = total_amount / total_punch; saved = average * punch_times
            var ret = "0"
            // Falls back to "0" when totalAmount is null or Decimal.div returns null.
            val average = totalAmount?.let { Decimal.div(it,totalPunch) ?: "0" } ?: "0"
            // ret stays "0" if punchTimes is null or any Decimal step returns null.
            punchTimes?.let {
                Decimal.mul(it, average)?.let {
                    Decimal.maxKeepTwoDecimalDown(it)?.let {
                        ret = it
                    }
                }
            }
            return ret
        }

    /**
     * Recomputes savedAmount on every read; for the example above it gives "100" minus "75", so
     * "25".
     */
    val remainedAmount: String
        get() {
            totalAmount?.let {
                Decimal.sub(it, savedAmount)?.let {
                    Decimal.maxKeepTwoDecimalDown(it)?.let {
                        return it
                    }
                }
            }
            // Reached when totalAmount is null or a Decimal step returns null.
            return "0"

        }

    /**
     * Uses the same average as savedAmount, but passes it through Decimal.maxKeepTwoDecimalDown.
     * The result is nullable because the value from that call is returned as it is.
     */
    val averageAmount: String?
        get() {
            val rawValue = totalAmount?.let { Decimal.div(it, totalPunch) ?: "0" } ?: "0"
            return Decimal.maxKeepTwoDecimalDown(rawValue)
        }

    /**
     * Reads twelve strings, then liker and disLikers, then an int for isRank where any non-zero
     * value means true. This order must match writeToParcel, or the fields shift.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createAt)
        dest.writeString(userId)
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(beginAt)
        dest.writeString(endAt)
        dest.writeString(amount)
        dest.writeString(totalAmount)
        dest.writeString(punchTimes)
        dest.writeString(lastPunchDate)
        dest.writeString(totalPunch)
        // After the twelve strings, the two ints are written, followed by isRank as 1 or 0.
        dest.writeInt(liker)
        dest.writeInt(disLikers)
        dest.writeInt((if (isRank) 1 else 0))
    }
}
