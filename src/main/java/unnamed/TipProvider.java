package unnamed;

import java.io.Serializable;

/** The tip a capture route gives for its crop page; it travels in the capture page's Intent. */
public abstract class TipProvider implements Serializable {
    public abstract String getTip();
}
