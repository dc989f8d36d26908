/*
 * Packs and reads a band's page-visibility word, where a set bit i hides page i and a clear bit
 * shows it. getSetting orders boolean flags into ten slots and calcShowSet turns them into that
 * mask, while parseShowSet turns a mask back into a boolean array. funOpen tests a single bit, and
 * funChange maps a function code through getIndex to a bit before valueChange sets or clears it.
 */
package cn.dalmero.cucurbithealth.utils.device.wk;

import java.util.Arrays;

/**
 * Describe:手环的功能设置数据，每个比特对应一个页面
 */
public class WKFunSetUtils {

    public static final int MAX_SHOW_SET_COUNT = 10;

    /**
     * Has bits 10 through 15 set, the positions above the ten page slots.
     */
    public static final int NO_SUPPORT_PAGE_VALUE = 0xFC00;

    public static int getSetting(boolean mSport, boolean mHr, boolean mMsg, boolean mSilent,
                                 boolean mRemindTime, boolean mWeather, boolean mDial) {
        // The public flags land in slots by position, not by the private method's parameter names:
        // hr goes to slot 0, msg 1, remindTime 2, weather 3, dial 4, sport 6 and silent 9. Slots
        // 5, 7 and 8 are always false, so their bits are always set. With every flag true the
        // result is 0x1A0 (bits 5, 7 and 8).
        return getSetting(mHr, mMsg, mRemindTime, mWeather, mDial, false, mSport, false, false, mSilent);
    }

    private static int getSetting(boolean step, boolean hr, boolean sport, boolean sleep,
                                  boolean dis, boolean ka, boolean rs, boolean sd, boolean remote, boolean bpmt) {
        boolean[] set = {step, hr, sport, sleep, dis, ka, rs, sd, remote, bpmt};
        return calcShowSet(set);
    }


    /**
     * 根据手环页面排序，计算手环设置项
     * @param set 根据排序传值，true 开启 false 关闭
     * @return 手环屏蔽项，关闭的页面对应比特位为1
     */
    private static int calcShowSet(boolean[] set) {
        int sc = 0;
        for (int i = 0; i < set.length; i++) {
            // A false (off) slot sets its bit; e.g. {true, false, true} yields 0b010 = 2.
            if (!set[i]) {
                int bit = (1 << i);
                sc = (sc | bit);
            }
        }
        System.out.println("" + Integer.toBinaryString(sc));
        return sc;
    }

    /**
     * convert function set 2 showSet[]
     *
     * @param functionSet 手环标准协议的功能设置，
     * @return true 开启 false 关闭
     */
    public static boolean[] parseShowSet(int functionSet) {
        //高位没操作的默认0
        String key = Integer.toBinaryString(functionSet);
        //反转，低位在前
        key = new StringBuilder(key).reverse().toString();
        String bs = key;
        boolean[] showSet = new boolean[MAX_SHOW_SET_COUNT];
        char[] cs = bs.toCharArray();
        int i = 0;
        // After reversing, character i is bit i. toBinaryString drops leading zeros, so bits past
        // the end of the string stay open through the next loop, and only bits 0 to 9 are read.
        // E.g. 5 gives "101", so slots 0 and 2 are off and the rest on, while 0 leaves every slot
        // on.
        for (; i < cs.length && i < MAX_SHOW_SET_COUNT; i++) {
            showSet[i] = (cs[i] == '0');
        }
        //剩下的默认开启
        for (; i < MAX_SHOW_SET_COUNT; i++) {
            showSet[i] = (true);
        }

        System.out.println(Arrays.toString(showSet));
        return showSet;

    }


    /**
     * Each helper tests one fixed bit offset, from 0 to 9, through funOpen.
     */
    public static boolean stepOpen(int origin) {
        return funOpen(origin,0);
    }

    public static boolean hrOpen(int origin) {
        return funOpen(origin,1);
    }

    public static boolean sportOpen(int origin) {
        return funOpen(origin,2);
    }

    public static boolean distanceOpen(int origin) {
        return funOpen(origin,3);
    }

    public static boolean calorieOpen(int origin) {
        return funOpen(origin,4);
    }

    public static boolean sleepOpen(int origin) {
        return funOpen(origin,5);
    }

    public static boolean setOpen(int origin) {
        return funOpen(origin,6);
    }

    public static boolean bpOpen(int origin) {
        return funOpen(origin,7);
    }

    public static boolean weatherOpen(int origin) {
        return funOpen(origin,8);
    }

    public static boolean msgOpen(int origin) {
        return funOpen(origin,9);
    }




    /**
     * 在原功能设置基础上，对标准协议中的某项功能设置进行修改。
     *
     * @param origin 原功能设置
     * @param fun    标准功能设置枚举
     * @param remove 为true时 将比特位置为0，代表针对的功能开启；为false时置为1，代表功能被屏蔽
     * @return 修改后的功能设置
     */
    public static int funChange(int origin, int fun, boolean remove) {
        return valueChange(origin, getIndex(fun), remove);
    }

    /**
     * 判断当前功能设置中固定偏移量的功能是否开启
     *
     * @param origin   原功能设置
     * @param fromLeft 从低位起的偏移量
     * @return true 开启，false 屏蔽
     */
    public static boolean funOpen(int origin,int fromLeft ) {
        return (origin & (1 << fromLeft)) == 0;

    }

    public static int getIndex(int fun) {
        int index = 0;
        // Function codes not listed, such as 2, fall through to bit 0; e.g. code 4 maps to bit 9
        // and code 1 to bit 6.
        switch (fun) {
            case 1:
                index = 6;
                break;
            case 3:
                index = 1;
                break;
            case 4:
                index = 9;
                break;
            case 5:
                index = 2;
                break;
            case 6:
                index = 3;
                break;
            case 7:
                index = 4;
                break;
        }
        return index;
    }

    /**
     * 改变功能设置
     *
     * @param origin 原功能设置
     * @param index  从低位起的比特位
     * @param remove 为true时 将比特位置为0，代表针对的功能开启；为false时置为1，代表功能被屏蔽
     * @return 修改后的功能设置
     */
    private static int valueChange(int origin, int index, boolean remove) {
        if (remove) {
            return (origin & (~(1 << index)));//置为0，开启该功能
        } else {
            return origin | (1 << index);//置为1，屏蔽该功能
        }

    }

}
