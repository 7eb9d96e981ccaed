// Stand-in for the Android port of commons-codec (no published coordinates): hands on to commons-codec.
package org.apache.android.commons.codec.digest;

public class DigestUtils {

    public static String md5Hex(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }

    public static String md5Hex(byte[] data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
