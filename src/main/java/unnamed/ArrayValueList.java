/*
 * Wraps an object array and, on toList, copies each element through the shared default converter
 * into a new ArrayList in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayValueList extends ConvertingBase implements ListSource {
	public final Object[] values;

	public ArrayValueList(ContextHolder contextHolder, Object[] values)
	{
		super(contextHolder, null);
		this.values = values;
	}

	@Override
public List toList() {
	Object[] values = this.values;
	// A null values array fails here.
	ArrayList list = new ArrayList(values.length);
	for(Object i : values) {
		ValueConverter converter = ConvertingBase.defaultConverter;

		list.add(converter.convert(i, null));
	}

	return list;
	}
}
