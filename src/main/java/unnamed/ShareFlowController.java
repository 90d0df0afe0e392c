package unnamed;

/** A function from one value to another (the share parameters of a channel, a picker's label of a value). */
public interface ShareFlowController {
    Object apply(Object value);
}
