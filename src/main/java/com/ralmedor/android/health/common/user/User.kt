/*
 * An immutable user record that Moshi reads and writes as JSON and Android passes in a Parcel.
 * writeToParcel and createFromParcel must use the same field order: a long followed by two
 * strings.
 */
package com.ralmedor.android.health.common.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 用户的 id、昵称和头像
 */
@JsonClass(generateAdapter = true)
data class User(
    val userId: Long, val nickname: String, val avatar: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(nickname)
        out.writeString(avatar)
    }

    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel) =
            User(source.readLong(), source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = UserCreator()
    }
}
