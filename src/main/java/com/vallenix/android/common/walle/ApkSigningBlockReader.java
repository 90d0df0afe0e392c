/*
 * Reads the ID-value pairs stored in an APK Signing Block and returns one value by ID, as raw
 * bytes or as UTF-8 text. readIdValuePairs opens the file read-only, has ApkUtil locate the block
 * and split it into pairs, and always closes the file. Each lookup reopens and reparses the file.
 * An I/O error, a missing block or an absent ID all produce null.
 */
package com.vallenix.android.common.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 从APK签名块中读取Id-Value Pair 部分的数据
 */
public abstract class ApkSigningBlockReader {

    /**
     * Returns null when the ID is absent; every Java platform must support UTF-8, so the catch
     * branch is not reached in practice.
     */
    public static String readString(File file, int id) {
        byte[] bytes = getIdValue(file, id);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 不存在APK签名块或读取失败时直接返回null
    public static byte[] getIdValue(File file, int id) {
        Map<Integer, ByteBuffer> idValues = readIdValuePairs(file);
        if (idValues == null) {
            return null;
        }
        ByteBuffer value = idValues.get(id);
        if (value == null) {
            return null;
        }
        return toByteArray(value);
    }

    /**
     * Copies the bytes between position and limit, shifted by the array offset: with offset 8,
     * position 4 and limit 10, bytes 12 to 17 are copied, six in all. The buffer's position is
     * left unchanged. A buffer without an accessible backing array makes array() throw.
     */
    public static byte[] toByteArray(ByteBuffer value) {
        byte[] bytes = value.array();
        int arrayOffset = value.arrayOffset();
        return Arrays.copyOfRange(bytes, arrayOffset + value.position(), arrayOffset + value.limit());
    }

    public static Map<Integer, ByteBuffer> readIdValuePairs(File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            // Read-only mode: the file is never modified.
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // Find the APK Signing Block.
            return ApkUtil.findIdValues((ByteBuffer) ApkUtil.findApkSigningBlock(fileChannel).getFirst());
        } catch (IOException | SignatureNotFoundException ignored) {
        } finally {
            // The channel and then the file are closed even when a value has already been
            // returned; close failures are swallowed.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

}
