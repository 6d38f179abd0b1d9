/*
 * Checks that ImageWriter re-encodes an image file as JPEG onto a given OutputStream. The writing
 * runs on another thread and ends by closing the stream, so each test passes a
 * ByteArrayOutputStream whose close() counts down a latch, and waits on that latch before reading
 * the bytes. The result must begin with the JPEG start-of-image marker, decode to the source size
 * and keep the source colour within tolerance; the second test has one ImageWriter serve two
 * streams in a row.
 */
package slime.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rewritesAnImageAsAJpegOfTheSameSize() throws Exception {
        Images.png(tmp.getRoot(), "in.png", 30, 20, Color.RED);
        CountDownLatch closed = new CountDownLatch(1);
        ByteArrayOutputStream out = closing(closed);
        new ImageWriter(tmp.getRoot().getPath() + File.separator, "in.png").writeImage(out);
        // 写出在另一线程中进行，完成后关闭输出流
        assertTrue(closed.await(10, TimeUnit.SECONDS));

        byte[] bytes = out.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so this fails if the PNG bytes or any other
        // format came through.
        assertTrue(bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(bytes));
        assertEquals(30, jpeg.getWidth());
        assertEquals(20, jpeg.getHeight());
        // (15, 10) is the centre of the 30x20 image, away from edges; near allows for the colour
        // shift of lossy JPEG.
        assertTrue(Images.near(Color.RED, jpeg.getRGB(15, 10)));
    }

    @Test
    public void writesEachStreamOfTwoCallsInARow() throws Exception {
        // This form takes the File that png returns rather than folder and name.
        ImageWriter imageWriter = new ImageWriter(Images.png(tmp.getRoot(), "in.png", 30, 20, Color.RED));
        CountDownLatch firstClosed = new CountDownLatch(1);
        CountDownLatch secondClosed = new CountDownLatch(1);
        ByteArrayOutputStream first = closing(firstClosed);
        ByteArrayOutputStream second = closing(secondClosed);
        imageWriter.writeImage(first);
        // The second call is made without waiting for the first, so both writes may run at once.
        imageWriter.writeImage(second);
        assertTrue(firstClosed.await(10, TimeUnit.SECONDS) && secondClosed.await(10, TimeUnit.SECONDS));
        assertEquals(30, ImageIO.read(new ByteArrayInputStream(first.toByteArray())).getWidth());
        assertEquals(30, ImageIO.read(new ByteArrayInputStream(second.toByteArray())).getWidth());
    }

    /** 关闭时计数的输出流 */
    private static ByteArrayOutputStream closing(CountDownLatch closed) {
        // Only close() is overridden, so the written bytes stay readable through toByteArray after
        // the writer closes the stream, and the latch marks when that happened.
        return new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed.countDown();
            }
        };
    }
}
