/*
 * Converts any object to a trimmed string or to a number or char by parsing its String.valueOf
 * text. Integer, Long and Character go through convertObjectToDouble and then narrow the double,
 * so they share its parsing rules and its 0 fallback. Float parses the text itself. None of the
 * conversions throw on null or on unparsable text. Null gets a fixed default, and a
 * NumberFormatException is printed to standard error while the default is returned.
 */
package slime.util.character;

import slime.util.number.NumberUtil;

/**
 * 字符和基本类型工具类
 * 将对象转换成各种基本类型
 *
 */
public class CharacterUtil {

    /**
     * 将对象转换成字符串
     *
     * @param object 对象
     * @return 去除首尾空白后的字符串, 对象为空时返回空串
     */
    public static String convertObjectToString(Object object) {
        // Null yields the empty string; otherwise trim strips leading and trailing characters up
        // to U+0020, so "  ab " becomes "ab".
        String returnString = "";
        if (object == null) {
            return returnString;
        }
        returnString = String.valueOf(object).trim();
        return returnString;
    }

    /**
     * 将对象类型转换成整形
     *
     * @param object 对象
     * @return 转换后的整形
     */
    public static Integer convertObjectToInteger(Object object) {
        Double numberDouble = 0.0;
        int numberInteger = 0;
        if (object == null) {
            return numberInteger;
        }
        try {
            numberDouble = convertObjectToDouble(object);
            // The cast truncates toward zero and clamps out-of-range values: "3.9" gives 3, "-3.9"
            // gives -3, "1e10" gives Integer.MAX_VALUE, and unparsable text arrives here as 0.0
            // and gives 0.
            numberInteger = (int) numberDouble.doubleValue();
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        return numberInteger;
    }

    /**
     * 将对象类型转换成长整形
     *
     * @param object 对象
     * @return 转换后的长整形
     */
    public static Long convertObjectToLong(Object object) {
        Double numberDouble = 0.0;
        long numberLong = 0L;
        if (object == null) {
            return numberLong;
        }
        try {
            numberDouble = convertObjectToDouble(object);
            // Same narrowing but to long, so "1e10" gives 10000000000 and "7.99" gives 7.
            numberLong = (long) numberDouble.doubleValue();
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        return numberLong;
    }

    /**
     * 将对象类型转换成双精度类型
     *
     * @param object 对象
     * @return 转换后的双精度
     */
    public static Double convertObjectToDouble(Object object) {
        double numberDouble = 0D;
        if (object == null) {
            return numberDouble;
        }
        try {
            // Double.valueOf also accepts forms such as "1e3", "NaN", "Infinity" and a trailing d
            // or f; anything else leaves the result at 0.
            numberDouble = Double.valueOf(String.valueOf(object).trim());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        return numberDouble;
    }

    /**
     * 将对象类型转换成双精度, 并以指定的格式输出
     *
     * @param object        对象
     * @param decimalFormat 格式串
     * @return 格式化后的数字字符串
     */
    public static String convertObjectToDouble(Object object, String decimalFormat) {
        double numberDouble = 0D;
        if (object == null) {
            return NumberUtil.numberFormat(numberDouble, decimalFormat);
        }
        try {
            numberDouble = Double.valueOf(String.valueOf(object).trim());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        // Null and unparsable text both format the value 0 with the given pattern, so the caller
        // still gets a formatted string.
        return NumberUtil.numberFormat(numberDouble, decimalFormat);
    }

    /**
     * 将对象类型转换成浮点型
     *
     * @param object 对象
     * @return 转换后的浮点型
     */
    public static Float convertObjectToFloat(Object object) {
        float numberFloat = 0.0f;
        if (object == null) {
            return numberFloat;
        }
        try {
            // Parsed straight to float rather than through convertObjectToDouble, so the result
            // has float precision.
            numberFloat = Float.valueOf(String.valueOf(object).trim());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        return numberFloat;
    }

    /**
     * 将对象类型转换成字符型
     * 对象先按数字解析, 再以该数值作为字符编码
     *
     * @param object 对象
     * @return 转换后的字符型, 对象为空时返回 '0'
     */
    public static Character converObjectToCharacter(Object object) {
        Double numberDouble = 0.0;
        char numberCharacter = '0';
        int numberInteger = 0;
        if (object == null) {
            return numberCharacter;
        }
        try {
            numberDouble = convertObjectToDouble(object);
            numberInteger = (int) numberDouble.doubleValue();
            // The number is taken as a UTF-16 code unit keeping its low 16 bits, so "65" and
            // "65601" both give 'A'. Null returns '0' above, but unparsable text comes back as 0.0
            // and gives the NUL character.
            numberCharacter = (char) numberInteger;
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            System.err.println("类型无法转换！");
        }
        return numberCharacter;
    }
}
