/*
 * Represents a constant value that could not be evaluated: create wraps a message in ErrorMessage,
 * whose type is an error type built from that message, and reading constantValue throws.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

/**
 * 字面语义 异常 类型
 */
public abstract class ErrorType : Wrapper(Unit) {

    override val constantValue: Unit
        get() = throw UnsupportedOperationException()

    class ErrorMessage(val message: String) : ErrorType() {
        override fun getType(module: Annotatable) = ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, message)

        override fun toString() = message
    }

    companion object {
        fun create(message: String): ErrorType {
            return ErrorMessage(message)
        }
    }
}
