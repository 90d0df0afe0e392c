/*
 * Builds, by reflection over an enum type's constants, a map from each constant to the key it is
 * written and read as, plus the constant marked EnumDefaultValue. Each key carries a BasicType
 * saying how it is typed.
 */
package com.vallenix.json

import com.squareup.moshi.JsonDataException
import unnamed.EnumDefaultValue
import unnamed.EnumKey
import unnamed.EnumKeyValue
import com.squareup.moshi.Json
import com.squareup.moshi.Types
import java.lang.reflect.Type

 abstract class EnumKeys {

    companion object {

        /**
         * Walks the constants in declaration order. If more than one carries EnumDefaultValue, the
         * last one wins; if none does, the default is null. Each constant that does not throw gets
         * exactly one entry.
         */
        fun enumKeysAndDefault(type: Type): Pair<Map<Any, EnumKeyValue>, Any?> {
            val enumKeys = mutableMapOf<Any, EnumKeyValue>()
            var defaultValue: Any? = null
            for (enumValue in Types.getRawType(type).enumConstants) {
                // Finds the public field named by the constant's toString() text; getField throws
                // NoSuchFieldException when no such field exists.
                val field = enumValue.javaClass.getField(enumValue.toString())
                if (field.getAnnotation(EnumDefaultValue::class.java) != null) {
                    defaultValue = enumValue
                }
                val keyAnnotation = field.getAnnotation(Json::class.java)
                // an empty name or "\u0000" counts as no name
                val keyName = keyAnnotation?.name?.takeIf { it.isNotEmpty() && it != "\u0000" }
                val keyValue = keyName?.let { EnumKeyValue(it, BasicType.STRING) }
                // Key precedence is @Json first, then a field marked EnumKey, then the
                // constant's toString().
                if (keyValue == null) {
                    // The EnumKey field is searched among the fields declared on the constant's
                    // runtime class, and the first match is used.
                    val keyMember =
                        enumValue.javaClass.declaredFields.find { it.getAnnotation(EnumKey::class.java) != null }
                    if (keyMember != null) {
                        val basicTypeName = keyMember.type.name
                        // A key field of any type that BasicType rejects fails the whole call, not
                        // just this constant.
                        if (!BasicType.isBasicType(basicTypeName)) {
                            throw JsonDataException("EnumKey must be basic type")
                        }
                        // Lets the reflective reads below work on a private field; otherwise they
                        // would throw IllegalAccessException.
                        keyMember.isAccessible = true
                        when (val basicType = BasicType.fromTypeName(keyMember.type.name)) {
                            BasicType.INT -> EnumKeyValue(keyMember.getInt(enumValue), basicType)
                            BasicType.STRING -> EnumKeyValue(keyMember.get(enumValue) as String, basicType)
                            BasicType.LONG -> EnumKeyValue(keyMember.getLong(enumValue), basicType)
                            BasicType.DOUBLE -> EnumKeyValue(keyMember.getDouble(enumValue), basicType)
                            BasicType.BOOLEAN -> EnumKeyValue(keyMember.getBoolean(enumValue), basicType)
                        }
                    } else {
                        EnumKeyValue(enumValue.toString(), BasicType.STRING)
                    }
                } else {
                    keyValue
                }.let {
                    enumKeys[enumValue] = it
                }
            }
            return Pair(enumKeys, defaultValue)
        }
    }
}
