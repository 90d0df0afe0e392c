package unnamed;

import java.util.List;

/** The band's goals (0x87 answer), in the order the band sends them. */
public class TargetInfo {
    public List<Integer> goals;
}
