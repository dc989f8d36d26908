/**
 * Replaces the maker's library com.dalmero.library (not to be had): the phone-number check and
 * mask used on the sign-in screens, and the whole percentages that download progress bars show.
 */
package com.dalmero.library.utils.common;

import java.util.regex.Pattern;

public class InputUtils {

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern CN_MOBILE = Pattern.compile("^1\\d{10}$");

    /** Whether phone is a mobile number of the country with the given calling code. */
    public static boolean isMobile(String countryCode, String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        if ("86".equals(countryCode)) {
            return CN_MOBILE.matcher(phone).matches();
        }
        return phone.matches("^\\d{5,15}$");
    }

    /** Masks the middle four digits of an 11-digit number: 138****5678. */
    public static String hidPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static int getPercentage(int current, int total) {
        return getPercentage((long) current, (long) total);
    }

    public static int getPercentage(long current, long total) {
        if (total <= 0) {
            return 0;
        }
        return (int) (current * 100 / total);
    }
}
