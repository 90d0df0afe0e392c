/*
 * Single-method source of SnakeYAML Event objects through peekEvent.
 */
package unnamed;

import org.yaml.snakeyaml.events.Event;

public interface EventSupplier {
   Event peekEvent();
}
