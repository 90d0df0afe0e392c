/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, taking the most significant bit of
 * each byte first; bytePos and bitPos are the cursor shared across calls, with bitPos kept in
 * 0..7.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;  // 输入数据
    public int bytePos, bitPos;  // 当前字节和当前位的位置

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int remainingBits() {
        return (this.data.length - this.bytePos) * 8 - this.bitPos;
    }

    /**
     * Takes the rest of a partly read byte first, then whole bytes, then the high bits of the next
     * byte, shifting earlier bits left each time. Example on the byte 10110100: readBits(3) from
     * bit 0 gives 101 = 5 and leaves bitPos 3; readBits(4) then masks (255 >> 4) << 1 = 0x1E,
     * giving 1010 = 10 and bitPos 7. A 32-bit read whose first bit is 1 returns a negative int.
     */
    public int readBits(int bCount) {
        int count = bCount;
        int cnt;
        // Rejects zero, negative and over-32 counts, and any read past the end, with the count as
        // the message.
        if (!(count > 0 && count <= 32 && count <= this.remainingBits())) {
            throw new IllegalArgumentException(String.valueOf(count));
        }
        int b2, v = 0;
        if (this.bitPos > 0) {
            cnt = 8 - this.bitPos;
            if (count < cnt) {
                b2 = count;
            } else {
                b2 = cnt;
            }
            count -= b2;
            bCount = cnt - b2;
            v = (this.data[this.bytePos] & (255 >> 8 - b2 << bCount)) >> bCount;
            this.bitPos += b2;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                ++this.bytePos;
            }
        }
        while (count >= 8) {
            v = this.data[this.bytePos] & 255 | v << 8;
            ++this.bytePos;
            count -= 8;
        }
        if (count > 0) {
            bCount = 8 - count;
            // bCount is reused as scratch here; bitPos is 0 on entry, because the first branch
            // either finished its byte or used up all of count.
            bCount = (this.data[this.bytePos] & (255 >> bCount << bCount)) >> bCount | v << count;
            this.bitPos += count;
            return bCount;
        }
        return v;
    }
}
