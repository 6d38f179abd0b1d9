package slime.util.number;

import java.text.DecimalFormat;

/**   
 * @Desc: 全是包装类的数字格式化
 */
public class NumberUtil {
	
	/**
	 * 处理数字
	 * @param number   传入的数字
	 * @param style    需要定位的小数位 如保留两位小数为 0.00  ;  无小数则为 0
	 * @return numStr  格式化后的数字字符串
	 */
	public static String numberFormat(Double number, String style) {
		// A null number is formatted as zero, so null and 0 give the same text.
		double num = 0;
		if(number!=null) {
			num = number;
		}
		// The style is a DecimalFormat pattern. "0.00" turns 3.456 into "3.46" using half-even
		// rounding.
		DecimalFormat format = new DecimalFormat(style);
		String numStr = format.format(num);
		return numStr;
	}
	
	/**
	 * 处理数字
	 * @param number   传入的数字
	 * @param style    需要定位的小数位 如保留两位小数为 0.00  ;  无小数则为 0
	 * @return numStr  格式化后的数字字符串
	 */
	public static String numberFormat(Integer number, String style) {
		double num = 0;
		if(number!=null) {
			num = number;
		}
		DecimalFormat format = new DecimalFormat(style);
		String numStr = format.format(num);
		return numStr;
	}
	
	/**
	 * 处理数字
	 * @param number   传入的数字
	 * @param style    需要定位的小数位 如保留两位小数为 0.00  ;  无小数则为 0
	 * @return numStr  格式化后的数字字符串
	 */
	public static String numberFormat(Long number, String style) {
		// Converting the Long to double loses exactness above 2^53, so very large values can print
		// wrongly.
		double num = 0;
		if(number!=null) {
			num = number;
		}
		DecimalFormat format = new DecimalFormat(style);
		String numStr = format.format(num);
		return numStr;
	}
	
	/**
	 * 处理数字
	 * @param number   传入的数字
	 * @param style    需要定位的小数位 如保留两位小数为 0.00  ;  无小数则为 0
	 * @return numStr  格式化后的数字字符串
	 */
	public static String numberFormat(Float number, String style) {
		double num = 0;
		if(number!=null) {
			num = number;
		}
		DecimalFormat format = new DecimalFormat(style);
		String numStr = format.format(num);
		return numStr;
	}
}
