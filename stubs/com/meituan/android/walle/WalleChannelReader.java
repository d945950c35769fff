// Stand-in for Walle's channel reader (not served): reads the channel that Walle writes into the
// APK Signing Block (id 0x71777777, a JSON object with a "channel" key).
package com.meituan.android.walle;

import android.content.Context;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig Block 42"
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private WalleChannelReader() {}

    /** the channel, or null when the APK has none (or cannot be read) */
    public static String getChannel(Context context) {
        try {
            String block = readChannelBlock(context.getApplicationInfo().sourceDir);
            return block == null ? null : new JSONObject(block).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // End of central directory (no archive comment): its offset of the central directory
            long eocd = apk.length() - 22;
            ByteBuffer eocdBuf = read(apk, eocd, 22);
            if (eocdBuf.getInt(0) != 0x06054b50) return null;
            long centralDir = eocdBuf.getInt(16) & 0xffffffffL;
            // The signing block ends right before the central directory: size, then the 16-byte magic
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) return null;
            long size = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDir - size, (int) (size - 24));
            while (pairs.remaining() >= 12) {
                long len = pairs.getLong();
                int id = pairs.getInt();
                int valueLen = (int) (len - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLen];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLen);
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
