package org.apache.commons.digest;

/**
 * Stand-in for org.apache.commons.digest.DigestUtils (not published anywhere): the app imports
 * it where commons-codec's org.apache.commons.codec.digest.DigestUtils is meant; this class hands
 * the called member on to commons-codec.
 */
public class DigestUtils {

    public static String md5Hex(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
