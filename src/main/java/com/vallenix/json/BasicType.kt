package com.vallenix.json

/**
 * The JSON types an enum key may have (EnumKeys), by the Java type name of the key field.
 */
enum class BasicType(private vararg val typeNames: String) {
    INT("int", "java.lang.Integer"),
    STRING("java.lang.String"),
    LONG("long", "java.lang.Long"),
    DOUBLE("double", "java.lang.Double"),
    BOOLEAN("boolean", "java.lang.Boolean");

    companion object {
        fun isBasicType(typeName: String): Boolean = values().any { typeName in it.typeNames }

        fun fromTypeName(typeName: String): BasicType = values().first { typeName in it.typeNames }
    }
}
