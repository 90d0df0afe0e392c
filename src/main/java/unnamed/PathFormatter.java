/*
 * Builds a path that starts with '$'. Kinds 1 and 2 add [index], and kinds 3 to 5 add '.' plus the
 * name (just '.' when the name is null). For example, kinds {1,3} with index 0 and name "a" give
 * "$[0].a".
 */
package unnamed;

public abstract class PathFormatter {
	public static String format(int size, int[] arrays, String[] names, int[] indices) {
		StringBuilder sb = new StringBuilder();
		sb.append('$');
		for (int i = 0; i < size; i++) {
			switch (arrays[i]) {
				case 1:
				case 2:
					sb.append('[');
					sb.append(indices[i]);
					sb.append(']');
					break;
				case 3:
				case 4:
				case 5:
					sb.append('.');
					String str = names[i];
					if (str != null) {
						sb.append(str);
						break;
					} else {
						break;
					}
			}
		}
		return sb.toString();
	}
}
