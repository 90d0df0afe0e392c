package com.vallenix.android.common.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Finds an APK's Signing Block (APK signature scheme v2: it lies just before the ZIP central directory)
 * and reads its ID-value pairs. All numbers in the file are little-endian.
 */
final class ApkUtil {
    static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    static final int EOCD_SIGNATURE = 0x06054b50;
    static final int EOCD_MIN_SIZE = 22;

    /** The central directory's offset, read from the End of Central Directory record that ends the file. */
    static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a ZIP file: " + fileSize + " bytes");
        }
        // Only the archive comment (at most 65535 bytes) may follow the record.
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
        for (int comment = 0; comment <= maxComment; comment++) {
            int record = tail.capacity() - EOCD_MIN_SIZE - comment;
            if (tail.getInt(record) == EOCD_SIGNATURE && (tail.getShort(record + 20) & 0xffff) == comment) {
                return tail.getInt(record + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("no ZIP End of Central Directory record");
    }

    /** The whole APK Signing Block and its offset in the file. */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirectory = findCentralDirectoryOffset(channel);
        if (centralDirectory < 32 || centralDirectory > channel.size()) {
            throw new SignatureNotFoundException("no room for an APK Signing Block before offset " + centralDirectory);
        }
        // The footer: the block's size (without this size field) and the 16-byte magic.
        ByteBuffer footer = read(channel, centralDirectory - 24, 24);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the central directory");
        }
        long size = footer.getLong(0);
        if (size < 24 || size > Integer.MAX_VALUE - 8 || size + 8 > centralDirectory) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + size);
        }
        long offset = centralDirectory - (size + 8);
        ByteBuffer block = read(channel, offset, (int) (size + 8));
        if (block.getLong(0) != size) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ: " + block.getLong(0) + " and " + size);
        }
        return new Pair<>(block, offset);
    }

    /** The block's ID-value pairs (each: 8-byte length, 4-byte id, value), each value a slice of the block. */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int position = 8;
        int end = block.capacity() - 24;
        while (position < end) {
            if (end - position < 8) {
                throw new SignatureNotFoundException("truncated ID-value pair at " + position);
            }
            long length = block.getLong(position);
            position += 8;
            if (length < 4 || length > end - position) {
                throw new SignatureNotFoundException("ID-value pair length out of range: " + length);
            }
            int id = block.getInt(position);
            idValues.put(id, ByteBuffer.wrap(block.array(), block.arrayOffset() + position + 4, (int) length - 4));
            position += (int) length;
        }
        return idValues;
    }

    static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new IOException("file ends before offset " + (offset + size));
            }
        }
        return buffer;
    }
}
