import slime.util.calendar.CalendarUtil;
import slime.util.image.OverlayImages;

/**
 * 示例：java -cp target/classes example/Example.java 日期 背景图 前景图 输出图
 */
public class Example {

	/**
	 * Expects four arguments: date, background, foreground and output path; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		String date = args[0];
		System.out.println("季度：" + CalendarUtil.converToQuarter(date));
		System.out.println("日期：" + CalendarUtil.dateFormat(date, "yyyy年M月d日"));
		// 前景图叠加在背景图中央，输出为 JPEG
		OverlayImages.OverLayImages(args[1], args[2], args[3], "center");
		System.out.println("图片：" + args[3]);
	}
}
