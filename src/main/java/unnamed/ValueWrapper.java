/*
 * Wraps a non-null Object fixed at construction and hands it back unchanged from each getValue
 * call.
 */
package unnamed;

public final class ValueWrapper extends ConvertingBase implements ValueProvider {
	public final Object value;

	public ValueWrapper(ContextHolder contextHolder, Object value) {
		super(contextHolder, null);
		Intrinsics.checkNotNullParameter(value, "value");

		this.value = value;
	}

	@Override
	public Object getValue() {
		return value;
	}
}
