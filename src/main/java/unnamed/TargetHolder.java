/*
 * Wraps one Target, fixed at construction and read back through getTarget.
 */
package unnamed;

public class TargetHolder {
  public final Target target;

  public Target getTarget() {
    return target;
  }

  public TargetHolder(Target target) {
    this.target = target;
  }
}
