/*
 * Models a JVM type as a primitive, an object named by its internal name, or an array of another
 * JvmType, and renders each one through JvmTypeRenderer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

sealed class JvmType {
    class Primitive(val jvmPrimitiveType: JvmPrimitiveType) : JvmType()

    class Object(val internalName: String) : JvmType()

    class Array(val elementType: JvmType) : JvmType()

    override fun toString() = JvmTypeRenderer.render(this)

    /**
     * Holds one shared Primitive instance for each of the eight JVM primitive types.
     */
    companion object {
        val booleanType = Primitive(JvmPrimitiveType.BOOLEAN)
        val charType = Primitive(JvmPrimitiveType.CHAR)
        val byteType = Primitive(JvmPrimitiveType.BYTE)
        val shortType = Primitive(JvmPrimitiveType.SHORT)
        val intType = Primitive(JvmPrimitiveType.INT)
        val floatType = Primitive(JvmPrimitiveType.FLOAT)
        val longType = Primitive(JvmPrimitiveType.LONG)
        val doubleType = Primitive(JvmPrimitiveType.DOUBLE)
    }
}
