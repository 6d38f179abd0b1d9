/*
 * Stand-in for the JDK's removed internal JPEG codec (com.sun.image.codec.jpeg), which no JDK
 * since 7 has: only what slime.util.image calls. Written for this project; the encoding itself is
 * handed on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {

    private final OutputStream dest;

    JPEGImageEncoder(OutputStream dest) {
        this.dest = dest;
    }

    /**
     * Writes the image to the stream as a JPEG; the stream is left open.
     */
    public void encode(BufferedImage image) throws IOException {
        if (!ImageIO.write(image, "jpeg", dest)) {
            throw new ImageFormatException("no JPEG writer for image type " + image.getType());
        }
    }
}
