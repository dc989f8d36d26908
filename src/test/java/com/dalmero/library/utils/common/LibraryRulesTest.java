/*
 * Checks, without Android, the value-formatting helpers that screens show or store. StringUtils
 * and InputUtils are called directly with fixed inputs and exact expected outputs. The cases cover
 * fallbacks for missing or blank values, number padding and joining, byte sizes in 1024 steps, MAC
 * formatting, MD5 hex and percentage rounding.
 */
package com.dalmero.library.utils.common;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The value rules of the library replacement that screens show or store: fallbacks, numbers,
 * lists, sizes, MACs, digests, phone numbers and percentages.
 */
public class LibraryRulesTest {

    @Test
    public void valuesShown() {
        assertEquals("--", StringUtils.getFloatValue(null, "--"));
        assertEquals("65.5", StringUtils.getFloatValue(65.5f, "--"));
        assertEquals("--", StringUtils.getIntValue(null, "--"));
        // A string holding only whitespace counts as empty and takes the fallback.
        assertEquals("--", StringUtils.getStringValue(" ", "--"));
        assertEquals("(良好)", StringUtils.getStringValueSybol("良好", ""));
        // A whole double drops its ".0", while 5.25 keeps both decimals.
        assertEquals("5", StringUtils.getStringForDouble(5.0));
        assertEquals("5.25", StringUtils.getStringForDouble(5.25));
        assertEquals(Arrays.asList("05", "12"), Arrays.asList(StringUtils.strFormat2("5"), StringUtils.strFormat2("12")));
        assertEquals("1,2,7", StringUtils.join(new int[]{1, 2, 7}, ","));
        assertEquals("3,4", StringUtils.joinIds(Arrays.asList(3, 4), ","));
        // Sizes step by 1024: 1536 B is 1.50KB, 2 << 20 is 2 MiB and 3 << 30 is 3 GiB, always with
        // two decimals above bytes.
        assertEquals(Arrays.asList("512B", "1.50KB", "2.00MB", "3.00GB"), Arrays.asList(StringUtils.formatSize(512),
                StringUtils.formatSize(1536), StringUtils.formatSize(2L << 20), StringUtils.formatSize(3L << 30)));
        assertEquals("A1:B2:C3:D4:E5:F6", StringUtils.convertMac("a1b2c3d4e5f6"));
        // A MAC that already has colons comes back unchanged, not split twice.
        assertEquals("A1:B2:C3:D4:E5:F6", StringUtils.convertMac("A1:B2:C3:D4:E5:F6"));
        // The digest is lowercase hex with 32 characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.md5("123456"));
    }

    @Test
    public void phonesAndPercentages() {
        assertTrue(InputUtils.isMobile("86", "13900000000"));
        // Ten digits fail; a mobile number under code 86 needs eleven, starting with 1.
        assertFalse(InputUtils.isMobile("86", "1390000000"));
        assertFalse(InputUtils.isMobile("86", "23900000000"));
        // 2500 / 4000 is 62.5 %, which is truncated to 62, not rounded.
        assertEquals(62, InputUtils.getPercentage(2500, 4000));
        // Both values exceed the int range, so the method takes longs without overflowing.
        assertEquals(50, InputUtils.getPercentage(3L << 30, 6L << 30));
        // A zero total gives 0 instead of a division error.
        assertEquals(0, InputUtils.getPercentage(5, 0));
    }
}
