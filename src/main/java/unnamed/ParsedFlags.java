package unnamed;

/** The notice switches of the band (0x89 answer): one flag per bit of bytes 3 to 5. */
public class ParsedFlags {
    public boolean byte3Bit0, byte3Bit1, byte3Bit3, byte3Bit4, byte3Bit5, byte3Bit6, byte3Bit7;
    public boolean byte4Bit0, byte4Bit1, byte4Bit2, byte4Bit3, byte4Bit4, byte4Bit5, byte4Bit6, byte4Bit7;
    public boolean byte5Bit0, byte5Bit1, byte5Bit2;
}
