/*
 * Holds an AtomicOp for subclasses that read and write a value through it; setAtomicOp must run
 * before getAtomicOp is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.AtomicOp;

public abstract class AtomicOpHandler {
    public final AtomicOp getAtomicOp() {
        AtomicOp atomicOp = this.atomicOp;
        if (atomicOp == null) {
            // Throws here instead of returning null while the property is unset.
            Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        }

        return atomicOp;
    }

    public final void setAtomicOp(AtomicOp atomicOp) {
        this.atomicOp = atomicOp;
    }

    public abstract Object readValue(AtomicOp operation);

    public abstract void writeValue(AtomicOp operation, Object value);

    public AtomicOp atomicOp;

}
