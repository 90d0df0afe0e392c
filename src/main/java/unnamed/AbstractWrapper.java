package unnamed;

public abstract class AbstractWrapper extends WrapperBase {
    /**
     * Adds nothing; the wrapped object goes straight to WrapperBase.
     */
    public AbstractWrapper(Object wrapped) {
        super(wrapped);
    }
}
