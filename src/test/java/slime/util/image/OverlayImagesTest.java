/*
 * Checks OverlayImages.OverLayImages, which draws a foreground file over a background file and
 * writes the result to the output path, placed by a keyword, a keyword pair, "x,y" coordinates, or
 * a mix. Every case uses a blue 100x80 background and a red 20x10 foreground, keeps the
 * background's size, and samples pixels just inside the foreground's corners and just outside its
 * left and top edges. An unreadable background must raise UncheckedIOException.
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

public class OverlayImagesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void drawsTheForegroundWhereThePositionSays() throws Exception {
        String bg = Images.png(tmp.getRoot(), "bg.png", 100, 80, Color.BLUE).getPath();
        String fg = Images.png(tmp.getRoot(), "fg.png", 20, 10, Color.RED).getPath();
        // 位置, 期望的前景左上角 x, y；无法识别的位置留在左上角。JPEG 在边缘处模糊约两个像素，故取离边缘三个像素的点
        Object[][] cases = {
                {"center", 40, 35}, {"RightBottom", 80, 70}, {"TOP", 40, 0}, {"5,7", 5, 7},
                {"left,30", 0, 30}, {"right,4", 80, 4}, {"30,bottom", 30, 70}, {"nowhere", 0, 0}};
        for (Object[] c : cases) {
            File out = new File(tmp.getRoot(), "out.jpg");
            // "center" puts the top-left at ((100-20)/2, (80-10)/2) = (40, 35), and right or
            // bottom give 100-20 = 80 or 80-10 = 70; keywords match in any case.
            OverlayImages.OverLayImages(bg, fg, out.getPath(), (String) c[0]);
            BufferedImage image = ImageIO.read(out);
            assertEquals(100, image.getWidth());
            assertEquals(80, image.getHeight());
            int x = (Integer) c[1];
            int y = (Integer) c[2];
            String where = c[0] + ": ";
            // (x+3, y+3) and (x+16, y+6) lie three pixels in from the foreground's top-left and
            // bottom-right corners.
            assertTrue(where + "top-left", Images.near(Color.RED, image.getRGB(x + 3, y + 3)));
            assertTrue(where + "bottom-right", Images.near(Color.RED, image.getRGB(x + 16, y + 6)));
            // The outside checks are skipped when the foreground touches the left or top edge,
            // where x-3 or y-3 would fall off the image.
            assertTrue(where + "left edge", x < 3 || Images.near(Color.BLUE, image.getRGB(x - 3, y + 5)));
            assertTrue(where + "top edge", y < 3 || Images.near(Color.BLUE, image.getRGB(x + 10, y - 3)));
        }
    }

    /**
     * A missing background fails with UncheckedIOException, not a checked exception or a silent
     * result.
     */
    @Test(expected = UncheckedIOException.class)
    public void reportsABackgroundItCannotRead() throws Exception {
        String fg = Images.png(tmp.getRoot(), "fg.png", 20, 10, Color.RED).getPath();
        String out = new File(tmp.getRoot(), "out.jpg").getPath();
        OverlayImages.OverLayImages(new File(tmp.getRoot(), "missing.png").getPath(), fg, out, "center");
    }
}
