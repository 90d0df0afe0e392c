package unnamed;

/** Whether the band sends its goals (0x87 answer) in more than one packet. */
public class TargetFlags {
    public static boolean multiPacket;
}
