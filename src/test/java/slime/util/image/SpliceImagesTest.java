/*
 * Checks SpliceImages.spliceImages, which sets a foreground image next to a background image on
 * the named side and writes the combined picture. The canvas grows along that side: stacking 40x30
 * and 20x20 gives 40 by 30+20 = 50, and side by side gives 40+20 = 60 by 30. Each case samples one
 * pixel inside the red foreground and one inside the blue background, and side names match in any
 * case.
 */
package slime.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpliceImagesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void putsEachImageOnItsSide() throws Exception {
		File bg = Images.png(tmp.getRoot(), "bg.png", 40, 30, Color.BLUE);
		File fg = Images.png(tmp.getRoot(), "fg.png", 20, 20, Color.RED);
		// 方向, 画布宽, 高, 前景中心 x, y, 背景中心 x, y
		Object[][] cases = {
				{"top", 40, 50, 10, 10, 20, 35}, {"Bottom", 40, 50, 10, 40, 20, 15},
				{"left", 60, 30, 10, 10, 40, 15}, {"RIGHT", 60, 30, 50, 10, 20, 15}};
		for (Object[] c : cases) {
			File out = new File(tmp.getRoot(), "out.jpg");
			SpliceImages.spliceImages(bg, fg, out.getPath(), (String) c[0]);
			BufferedImage image = ImageIO.read(out);
			assertEquals(c[0] + " width", c[1], image.getWidth());
			assertEquals(c[0] + " height", c[2], image.getHeight());
			// For "top" the foreground takes the top-left 20x20, so (10, 10) is red, and the
			// background moves down by 20, centring at (20, 15+20) = (20, 35).
			assertTrue(c[0] + " foreground", Images.near(Color.RED, image.getRGB((Integer) c[3], (Integer) c[4])));
			assertTrue(c[0] + " background", Images.near(Color.BLUE, image.getRGB((Integer) c[5], (Integer) c[6])));
		}
	}

	@Test(expected = UncheckedIOException.class)
	public void reportsAnImageItCannotRead() throws Exception {
		File bg = Images.png(tmp.getRoot(), "bg.png", 40, 30, Color.BLUE);
		// A missing foreground file makes the call fail with UncheckedIOException.
		SpliceImages.spliceImages(bg, new File(tmp.getRoot(), "missing.png"), new File(tmp.getRoot(), "out.jpg").getPath(), "top");
	}
}
