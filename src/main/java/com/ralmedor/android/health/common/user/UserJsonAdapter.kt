/*
 * Converts a User to and from a JSON object with the keys userId, nickname and avatar, handing
 * each field to Moshi's Long or String adapter. Writing rejects a null User. Reading starts from
 * default values, fills in the known keys it finds and skips all others.
 */
package com.ralmedor.android.health.common.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 is userId, 1 is nickname and 2
   * is avatar.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname", "avatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  /**
   * This one String adapter serves both nickname and avatar.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  public override fun toJson(writer: JsonWriter, value_: User?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
  }

  public override fun fromJson(reader: JsonReader): User {
    // These defaults stay when a key is missing or its value reads as null, because "?: continue"
    // skips the assignment; for example, {"nickname":null} gives userId 0 and two empty strings.
    var userId: Long = 0L
    var nickname: String = ""
    var avatar: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: continue
        1 -> nickname = stringAdapter.fromJson(reader) ?: continue
        2 -> avatar = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // The unknown name and its whole value are both consumed, so the reader stays at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return User(
        userId = userId,
        nickname = nickname,
        avatar = avatar
    )
  }
}
