/*
 * Unpacks bytes 3, 4 and 5 of a message into boolean fields of a new ParsedFlags. Each byte is
 * expanded by ByteUtils.toBitArray into a per-bit array, and each entry equal to 1 sets its field
 * true, while any other value sets it false. Byte 3 uses indices 0, 1 and 3–7, byte 4 uses indices
 * 0–7 and byte 5 uses indices 0–2.
 */
package unnamed;

public class ByteFlagsDecoder {

  /**
   * input needs at least six bytes, or reading input[5] throws ArrayIndexOutOfBoundsException.
   * Bytes 0–2 and any byte after 5 are ignored, and which bit of a byte each index holds is
   * decided by toBitArray.
   */
  public ParsedFlags parseFlags(byte[]input) {
    ParsedFlags parsedFlags = new ParsedFlags();
    byte[] bs;
    byte[] group1Flags = ByteUtils.toBitArray(input[3]);
    byte[] group2Flags = ByteUtils.toBitArray(input[4]);
    byte[] group3Flags = ByteUtils.toBitArray(input[5]);


    bs = group1Flags;
    // Each field is assigned on both branches, so every flag read here is set explicitly rather
    // than left at its default.
    if (bs[0] == 1) { parsedFlags.byte3Bit0 = true; } else { parsedFlags.byte3Bit0 = false; }
    if (bs[1] == 1) { parsedFlags.byte3Bit1 = true; } else { parsedFlags.byte3Bit1 = false;  }
    // Index 2 of byte 3 is not read.
    if (bs[3] == 1) { parsedFlags.byte3Bit3 = true; } else { parsedFlags.byte3Bit3 = false;  }
    if (bs[4] == 1) { parsedFlags.byte3Bit4 = true; } else { parsedFlags.byte3Bit4 = false;  }
    if (bs[5] == 1) { parsedFlags.byte3Bit5 = true; } else { parsedFlags.byte3Bit5 = false;  }
    if (bs[6] == 1) { parsedFlags.byte3Bit6 = true; } else { parsedFlags.byte3Bit6 = false;  }
    if (bs[7] == 1) { parsedFlags.byte3Bit7 = true; } else { parsedFlags.byte3Bit7 = false;  }

    bs = group2Flags;
    if (bs[0] == 1) { parsedFlags.byte4Bit0 = true; } else { parsedFlags.byte4Bit0 = false;  }
    if (bs[1] == 1) { parsedFlags.byte4Bit1 = true; } else { parsedFlags.byte4Bit1 = false;  }
    if (bs[2] == 1) { parsedFlags.byte4Bit2 = true; } else { parsedFlags.byte4Bit2 = false;  }
    if (bs[3] == 1) { parsedFlags.byte4Bit3 = true; } else { parsedFlags.byte4Bit3 = false;  }
    if (bs[4] == 1) { parsedFlags.byte4Bit4 = true; } else { parsedFlags.byte4Bit4 = false;  }
    if (bs[5] == 1) { parsedFlags.byte4Bit5 = true; } else { parsedFlags.byte4Bit5 = false;  }
    if (bs[6] == 1) { parsedFlags.byte4Bit6 = true; } else { parsedFlags.byte4Bit6 = false;  }
    if (bs[7] == 1) { parsedFlags.byte4Bit7= true; } else { parsedFlags.byte4Bit7 = false; }

    bs = group3Flags;
    if (bs[0] == 1) { parsedFlags.byte5Bit0 = true; } else { parsedFlags.byte5Bit0 = false;  }
    if (bs[1] == 1) { parsedFlags.byte5Bit1= true; } else { parsedFlags.byte5Bit1 = false; }
    if (bs[2] == 1) { parsedFlags.byte5Bit2= true; } else { parsedFlags.byte5Bit2 = false; }

    return parsedFlags;
  }
}
