/*
 * Parses strings into primitives and returns the caller's default instead of throwing when the
 * text is not a valid number.
 */
package cn.dalmero.cucurbithealth.utils.file;

public class NumberUtils {

    public static int convertToInt(String num, int defVal){
        int val = defVal;
        try{
            // Integer.parseInt does not trim, so " 5", "12.5" or null all give the default.
            val = Integer.parseInt(num);
        }catch (NumberFormatException e){
        }
        return val;
    }

    public static long convertToLong(String num, long defVal){
        long val = defVal;
        try{
            val = Long.parseLong(num);
        }catch (NumberFormatException e){
        }
        return val;
    }

    public static float convertToFloat(String num, float defVal){
        float val = defVal;
        try{
            // Float.parseFloat trims surrounding whitespace, so " 1.5" parses as 1.5.
            val = Float.parseFloat(num);
        }catch (NumberFormatException e){
        }
        return val;
    }

    public static double convertToDouble(String num, double defVal){
        double val = defVal;
        try{
            val = Double.parseDouble(num);
        }catch (NumberFormatException e){
        }
        return val;
    }
}
