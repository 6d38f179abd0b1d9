/*
 * png fills a fresh RGB image with one colour, saves it under the given name and returns the file,
 * ready to pass to the classes under test; near decodes a packed pixel and compares it to the
 * expected colour.
 */
package slime.util.image;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 测试用图片：纯色 PNG，以及带容差的颜色比较（JPEG 有损）
 */
final class Images {

    static File png(File folder, String name, int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        // The graphics context is released before the image is saved.
        graphics.dispose();
        File file = new File(folder, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    static boolean near(Color expected, int rgb) {
        Color color = new Color(rgb);
        // Each of red, green and blue must differ by less than 48 of 255; red decoded as (230, 20,
        // 15) still counts as near Color.RED.
        return Math.abs(color.getRed() - expected.getRed()) < 48
                && Math.abs(color.getGreen() - expected.getGreen()) < 48
                && Math.abs(color.getBlue() - expected.getBlue()) < 48;
    }
}
