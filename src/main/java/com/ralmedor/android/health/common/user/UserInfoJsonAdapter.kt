/*
 * Reads and writes UserInfo as a flat JSON object with five fields, delegating each value to
 * Moshi's long and string adapters. When reading, fields that are missing or null keep their
 * defaults of 0 or an empty string, unknown keys are skipped, and the keys may arrive in any
 * order. When writing, every field is emitted in a fixed order, and a null UserInfo throws.
 */
package com.ralmedor.android.health.common.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

// THIS CODE IS GENERATED. EDIT IT AT YOUR OWN RISK.
@Suppress("unused")
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "nickname", "changingNickName", "avatar", "changingAvatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
      var userId: Long = 0L
      var nickname: String = ""
      var changingNickName: String = ""
      var avatar: String = ""
      var changingAvatar: String = ""

      reader.beginObject()
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null has already been consumed, so `continue` keeps the default and moves on to
        // the next key.
        0 -> userId = longAdapter.fromJson(reader) ?: continue
        1 -> nickname = stringAdapter.fromJson(reader) ?: continue
        2 -> changingNickName = stringAdapter.fromJson(reader) ?: continue
        3 -> avatar = stringAdapter.fromJson(reader) ?: continue
        4 -> changingAvatar = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
      }
      reader.endObject()
      return UserInfo(
          userId = userId,
          nickname = nickname,
          changingNickName = changingNickName,
          avatar = avatar,
          changingAvatar = changingAvatar
      )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
      if (value_ == null) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("userId")
      longAdapter.toJson(writer, value_.userId)
      writer.name("nickname")
      stringAdapter.toJson(writer, value_.nickname)
      writer.name("changingNickName")
      stringAdapter.toJson(writer, value_.changingNickName)
      writer.name("avatar")
      stringAdapter.toJson(writer, value_.avatar)
      writer.name("changingAvatar")
      stringAdapter.toJson(writer, value_.changingAvatar)
      writer.endObject()
  }
}
