/*
 * Top-level wrappers that hand each Kotlin reflection request (classes, functions, property
 * references, type creation and rendering) to one shared factory chosen once at initialization.
 * The JVM factory is preferred. If creating it throws any of the four caught exceptions, the basic
 * ReflectionFactoryImpl is used instead; any other exception still propagates.
 */
package unnamed

import java.util.Collections
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

// Uses the JVM factory when it can be created, else the basic one.
@JvmField
val factory: ReflectionFactoryImpl = try {
    // newInstance needs an accessible no-argument constructor, and the cast throws
    // ClassCastException if the JVM factory is not a ReflectionFactoryImpl.
    ReflectionFactoryJvm::class.java.newInstance() as ReflectionFactoryImpl
} catch (e: ClassCastException) {
    ReflectionFactoryImpl()
} catch (e: ClassNotFoundException) {
    ReflectionFactoryImpl()
} catch (e: InstantiationException) {
    ReflectionFactoryImpl()
} catch (e: IllegalAccessException) {
    ReflectionFactoryImpl()
}

@JvmField
val EMPTY_K_CLASSES = emptyArray<Node>()
fun function(reference: FunctionReference): Accessor {
    return factory.function(reference)
}

fun kotlinClass(jvmClass: Class<*>): Node {
    return factory.kotlinClass(jvmClass)
}

fun declarationContainer(jvmClass: Class<*>): DeclarationContainerRef {
    // Same call as declarationContainerNamed, but with an empty name.
    return factory.declarationContainer(jvmClass, "")
}

fun declarationContainerNamed(jvmClass: Class<*>, name: String): DeclarationContainerRef {
    return factory.declarationContainer(jvmClass, name)
}

fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0Ref {
    return factory.mutableProperty0(reference)
}

fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1Ref {
    return factory.mutableProperty1(reference)
}

fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2Ref {
    return factory.mutableProperty2(reference)
}

fun nullableTypeOf(klass: Class<*>): ConfigSource {
    // Builds the type from the class with an empty type-argument list; the true flag marks it
    // nullable.
    return factory.typeOf(kotlinClass(klass), Collections.EMPTY_LIST, true)
}

fun property0(reference: PropertyReference0): KProperty0Ref {
    return factory.property0(reference)
}

fun property1(reference: PropertyReference1): KProperty1Ref {
    return factory.property1(reference)
}

fun property2(reference: PropertyReference2): KProperty2Ref {
    return factory.property2(reference)
}

fun renderType(type: TypeDescriptor): String {
    return factory.renderType(type)
}

fun renderLambda(lambda: Lambda): String {
    return factory.renderLambda(lambda)
}

fun typeOf(klass: Class<*>): ConfigSource {
    // Non-nullable twin of nullableTypeOf: same class and empty argument list, with the flag
    // false.
    return factory.typeOf(kotlinClass(klass), Collections.EMPTY_LIST, false)
}
