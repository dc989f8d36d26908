/*
 * Maps brand ids to display names and tells which brands can be bound.
 */
package cn.dalmero.cucurbithealth.utils.device;

/**
 * 手环品牌编号与名称。1、2 为旧款 bong，3、4 为跑步用的 Mio 心率设备（4 为 FUSE），
 * 5 到 8 为目前支持绑定的手环和手表。
 */
public class Devices {

    public static final int BONG_3HR = 1;
    public static final int BONG_4 = 2;
    public static final int MIO = 3;
    public static final int MIO_FUSE = 4;
    public static final int JK110 = 5;
    public static final int R5S = 6;
    public static final int EZON_R3 = 7;
    public static final int EZON_935 = 8;

    /**
     * 品牌名，未知品牌（含 0，未绑定）为空串
     */
    public static String getName(int brand) {
        // Any id outside 1 to 8, including 0 and negatives, gets an empty name.
        switch (brand) {
            case BONG_3HR:
                return "bong3HR";
            case BONG_4:
                return "bong4";
            case MIO:
                return "Mio";
            case MIO_FUSE:
                return "Mio FUSE";
            case JK110:
                return "JK110";
            case R5S:
                return "JustcanR5S";
            case EZON_R3:
                return "R3";
            case EZON_935:
                return "935";
            default:
                return "";
        }
    }

    /**
     * 是否为目前支持绑定的手环（5 到 8）
     */
    public static boolean isSupport(int brand) {
        // Relies on 5 to 8 being contiguous: isSupport(6) is true, while isSupport(4) and
        // isSupport(9) are false. A new supported brand must keep the range unbroken or change
        // this test.
        return brand >= JK110 && brand <= EZON_935;
    }
}
