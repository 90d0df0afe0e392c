/*
 * Mutable holder for one Session and three independent flags, read and written through plain
 * getters and setters with no checks. state starts as null and every flag starts as false, and
 * nothing stops ready, loading and failed from being true at the same time.
 */
package unnamed;

public class StateHolder {
  public Session state;
  public boolean ready;
  public boolean loading;
  public boolean failed;

  public Session getState() {
    return state;
  }

  public boolean getFailed() {
    return failed;
  }

  public boolean getLoading() {
    return loading;
  }

  public boolean getReady() {
    return ready;
  }

  public void setFailed(boolean failed) {
    this.failed = failed;
  }

  public void setState(Session state) {
    this.state=state;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }
}
