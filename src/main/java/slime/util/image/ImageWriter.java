/*
 * Loads an image with ImageIO in a constructor and JPEG-encodes it into an output stream on a new
 * thread for each writeImage call. writeImage records the image size, queues the stream and starts
 * a thread. run polls one queued stream, re-renders the image onto an RGB canvas, encodes it into
 * that stream and closes it. Each thread therefore handles exactly one stream.
 */
package slime.util.image;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.imageio.ImageIO;

/**
 * 读取图片, 并且以 JPEG 格式输出图片
 */
public class ImageWriter implements Runnable {

    private Image imageFile = null;
    private int imageWidth = 0;
    private int imageHeight = 0;
    // Each writeImage call adds its stream here, and the thread it starts takes one.
    private final Queue<OutputStream> outStreams = new ConcurrentLinkedQueue<OutputStream>();

    public void run() {
        OutputStream outStream = outStreams.poll();
        // TYPE_INT_RGB has no alpha channel and a new canvas starts black, so transparent areas of
        // the source come out black.
        BufferedImage bufferedImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = bufferedImage.createGraphics();
        graphics.drawImage(imageFile, 0, 0, null);
        graphics.dispose();
        JPEGImageEncoder jpegImageEncoder = JPEGCodec.createJPEGEncoder(outStream);
        // The resource form closes the polled stream once encoding ends, whether or not it fails.
        try (outStream) {
            jpegImageEncoder.encode(bufferedImage);
        } catch (ImageFormatException imageFormatException) {
            imageFormatException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

    }

    public void writeImage(String path) {
        try {
            // The file is opened on the caller's thread, so a bad path throws UncheckedIOException
            // here rather than inside run.
            writeImage(new FileOutputStream(path));
        } catch (FileNotFoundException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public void writeImage(OutputStream outputStream) {
        // ImageIO.read returns null when no reader handles the file, and a null image cannot be
        // measured here.
        imageWidth = imageFile.getWidth(null);
        imageHeight = imageFile.getHeight(null);
        outStreams.add(outputStream);
        new Thread(this).start();
    }

    public ImageWriter(File file) throws IOException {
        imageFile = ImageIO.read(file);

    }

    public ImageWriter(String path) throws IOException {
        File file = new File(path);
        imageFile = ImageIO.read(file);

    }

    public ImageWriter(String path, String fileName) throws IOException {
        File file = new File(path + fileName);
        imageFile = ImageIO.read(file);
    }
}
