/*
 * Presents a loaded JVM class to Kotlin reflection's binary-class reader. create reads the Kotlin
 * class header from the class's annotations and builds an instance only when a header is found.
 * Annotation and member visits go to ReflectClassStructure on the loaded class and ignore the byte
 * array argument. Equality and hashing depend only on the wrapped class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor

/**
 * 从 [Class] 中 反射 Kotlin 类描述
 */
class ReflectKotlinClass private constructor(
    /** 类型 [Class] */
    val klass: Class<*>,
    /** 类型 [KotlinClassHeader] */
    private val header: KotlinClassHeader
) : KotlinJvmBinaryClass {

    override val classHeader: KotlinClassHeader
        get() = header

    /**
     * For example, com.example.Foo maps to com/example/Foo.class, and a nested Foo$Bar keeps its
     * dollar sign.
     */
    override val location: String
        get() = klass.name.replace('.', '/') + ".class"

    override fun loadClassAnnotations(visitor: KotlinJvmBinaryClass.AnnotationVisitor, bs: ByteArray?) {
        ReflectClassStructure.loadClassAnnotations(klass, visitor)
    }

    override fun visitMembers(visitor: KotlinJvmBinaryClass.MemberVisitor, bs: ByteArray?) {
        ReflectClassStructure.visitMembers(klass, visitor)
    }

    override val classId
        get() = klass.classId

    override fun equals(other: Any?): Boolean = other is ReflectKotlinClass && klass == other.klass

    override fun hashCode(): kotlin.Int = klass.hashCode()

    override fun toString() = ReflectKotlinClass::class.java.name + ": " + klass

    /**
     * 缺省伴生对象组件
     */
    companion object Factory {
        /**
         * 创建 [ReflectKotlinClass]，读不到 Kotlin 类头时返回 null
         * @param [klass] 类型 [Class]
         * @return 类型 [ReflectKotlinClass]
         */
        fun create(klass: Class<*>): ReflectKotlinClass? {
            val visitor = ReadKotlinClassHeaderAnnotationVisitor()
            ReflectClassStructure.loadClassAnnotations(klass, visitor)
            // A null header means no Kotlin class header was read from the annotations, so no
            // wrapper is made.
            val header = visitor.createHeader() ?: return null
            return ReflectKotlinClass(klass, header)
        }
    }
}
