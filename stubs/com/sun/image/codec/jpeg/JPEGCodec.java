/*
 * Stand-in for the JDK's removed internal JPEG codec (com.sun.image.codec.jpeg), which no JDK
 * since 7 has: only what slime.util.image calls. Written for this project.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
        return new JPEGImageEncoder(dest);
    }
}
