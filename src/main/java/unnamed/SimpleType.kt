/*
 * Base for types that are their own unwrapped form; subclasses return a SimpleType for each change
 * of nullability, type refiner or attributes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * 类型 单元
 */
public abstract class SimpleType : ElementType() {
    override fun unwrap(): SimpleType = this

    abstract fun withNullability(nullable: Boolean): SimpleType

    abstract fun withTypeRefiner(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType

    abstract fun withAttributes(newAttributes: TypeAttributes): SimpleType
}
