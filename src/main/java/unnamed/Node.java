/*
 * Declares children, a name, a label and a matches test on any object.
 */
package unnamed;

import java.util.List;

public interface Node extends DeclarationContainerRef, HasName, HasFlags {
	List getChildren();

	String getName();

	String getLabel();

	boolean matches(Object obj);
}
