/*
 * User data holding both the confirmed nickname and avatar and any pending replacements for them.
 * The recent accessors prefer the pending value, while toUser keeps only the confirmed ones.
 * UserInfoJsonAdapter handles the JSON form, and the Parcel form writes the five fields in
 * declaration order, which the creator reads back in the same order.
 */
package com.ralmedor.android.health.common.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 用户信息
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val userId: Long,
    val nickname: String,
    val changingNickName: String,
    val avatar: String,
    val changingAvatar: String
)  : Parcelable {
    /**
     * 最新头像
     */
    fun recentAvatar(): String = changingAvatar.ifEmpty { avatar }

    /**
     * 最新昵称
     */
    fun recentNickName(): String = changingNickName.ifEmpty { nickname }

    /**
     * The pending nickname and avatar are discarded.
     */
    fun toUser() = User(userId, nickname, avatar)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(nickname)
        out.writeString(changingNickName)
        out.writeString(avatar)
        out.writeString(changingAvatar)
    }

    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel) =
            UserInfo(
                source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = UserInfoCreator()
    }
}
