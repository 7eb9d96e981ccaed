// Stand-in for the Android port of commons-codec (no published coordinates): hands on to commons-codec.
package org.apache.android.commons.codec.binary;

public class StringUtils {

    public static byte[] getBytesUtf8(String string) {
        return org.apache.commons.codec.binary.StringUtils.getBytesUtf8(string);
    }
}
