package unnamed;

public abstract class AtomicOpHandler {
    public final AtomicOperation getAtomicOp() {
        AtomicOperation atomicOp = this.atomicOp;
        if (atomicOp == null) {
            Intrinsics.x("atomicOp");
        }

        return atomicOp;
    }

    public final void setAtomicOp(AtomicOperation atomicOp) {
        this.atomicOp = atomicOp;
    }

    public abstract Object readValue(AtomicOperation operation);

    public abstract void writeValue(AtomicOperation operation, Object value);

    public AtomicOperation atomicOp;

}
