/*
 * Stand-in for the JDK's removed internal JPEG codec (com.sun.image.codec.jpeg), which no JDK
 * since 7 has: only what slime.util.image calls. Written for this project.
 */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {

    public ImageFormatException(String message) {
        super(message);
    }
}
