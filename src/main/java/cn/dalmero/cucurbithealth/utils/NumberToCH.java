/*
 * Spells an int in Chinese numerals by cutting it into four-digit sections from the low end.
 * sectionToCH spells each section, and numberToCH appends 万 or 亿 and inserts the 零 needed between
 * sections.
 */
package cn.dalmero.cucurbithealth.utils;

/**
 * 整数转中文数字，例：10 → 十，101 → 一百零一，10010 → 一万零一十，-5 → 负五
 */
public class NumberToCH {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String numberToCH(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        // Widening to long lets Integer.MIN_VALUE be negated without overflow. An int has at most
        // three sections, which matches the three entries of SECTION_UNITS.
        long n = number;
        boolean negative = n < 0;
        if (negative) {
            n = -n;
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        // 低位已写出的部分不足千，或中间隔着为 0 的一节时，与高一节之间要补一个“零”
        boolean needZero = false;
        while (n > 0) {
            int section = (int) (n % 10000);
            if (section != 0) {
                if (needZero) {
                    result.insert(0, DIGITS[0]);
                }
                result.insert(0, sectionToCH(section) + SECTION_UNITS[sectionIndex]);
                // Trace 10010: section 10 gives 一十 and sets needZero. Section 1 then gets 零 before
                // it and 一万 in front, giving 一万零一十.
                needZero = section < 1000;
            } else if (result.length() > 0) {
                needZero = true;
            }
            n /= 10000;
            sectionIndex++;
        }
        // 以“一十”开头时读作“十”
        if (result.length() >= 2 && result.charAt(0) == '一' && result.charAt(1) == '十') {
            result.deleteCharAt(0);
        }
        if (negative) {
            result.insert(0, "负");
        }
        return result.toString();
    }

    /**
     * 0 到 9999 之间的一节，中间连续的 0 读一个“零”，末尾的 0 不读
     */
    private static String sectionToCH(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = true;
        int unitPos = 0;
        // Works from the lowest digit, so trailing zeros arrive while zero is still true and are
        // skipped.
        while (section > 0) {
            int digit = section % 10;
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    sb.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                sb.insert(0, DIGITS[digit] + UNITS[unitPos]);
            }
            unitPos++;
            section /= 10;
        }
        return sb.toString();
    }
}
