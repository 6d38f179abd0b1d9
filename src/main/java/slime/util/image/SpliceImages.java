/*
 * Joins two image files into one JPEG by placing the second image against one edge of the first.
 * The path and stream overloads open their inputs and all hand off to the File/OutputStream
 * overload. That overload reads both images and has a new instance's parsePosition fill in the
 * canvas size and both draw offsets. It then draws the first image and then the second onto an RGB
 * canvas and encodes the result to the stream.
 */
package slime.util.image;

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

import javax.imageio.ImageIO;

/**
 * @Desc: 两张图片，按照给定的方向进行拼接
 */
public class SpliceImages {

	/**
	 * Canvas width and height, set by parsePosition and read right after it by the
	 * File/OutputStream overload.
	 */
	private  int WIDTH = 0;
	
	private  int HEIGHT = 0;
	
	/**
	 * Top-left draw offsets of the background (bg) and the second image (fg) on the canvas.
	 */
	private  int bgX = 0;
	
	private  int bgY = 0;
	
	private  int fgX = 0;
	
	private  int fgY = 0;


	/**
	 * Opens the output file itself. If opening fails, an UncheckedIOException is thrown.
	 */
	public static void spliceImages(String bgImagePath, String fgImagePath, String outputPath,String position) {
		File bgImageFile = new File(bgImagePath);
		File fgImageFile = new File(fgImagePath);
		OutputStream output = null;
		try {
			// The stream opened here is closed by the overload it is handed to.
			output = new FileOutputStream(outputPath);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
		spliceImages(bgImageFile, fgImageFile,output, position);
	}
	
	public static void spliceImages(String bgImagePath, String fgImagePath, OutputStream output,String position) {
		File bgImageFile = new File(bgImagePath);
		File fgImageFile = new File(fgImagePath);
		spliceImages(bgImageFile, fgImageFile, output, position);
	}
	
	public static void spliceImages(File bgImageFile, File fgImageFile, String outputPath,String position) {
		OutputStream output = null;
		try {
			output = new FileOutputStream(outputPath);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
		spliceImages(bgImageFile, fgImageFile,output, position);
	}
	
	/**
	 * Closes the output stream, a caller-supplied one as well, and throws a read or write failure
	 * as an UncheckedIOException.
	 */
	public static void spliceImages(File bgImageFile, File fgImageFile, OutputStream output,String position) {
		
		// Try-with-resources on the existing variable closes output whether encoding succeeds or
		// fails.
		try (output) {
			Image bgImage = ImageIO.read(bgImageFile);
			Image fgImage = ImageIO.read(fgImageFile);

			int bgWidth = bgImage.getWidth(null);
			int bgHeight = bgImage.getHeight(null);

			int fgWidth = fgImage.getWidth(null);
			int fgHeight = fgImage.getHeight(null);
			
			// A fresh instance per call keeps the layout fields from being shared between
			// concurrent calls.
			SpliceImages spliceImages = new SpliceImages();
			
			spliceImages.parsePosition(position,bgWidth,bgHeight,fgWidth,fgHeight);
			
			// The RGB canvas has no alpha channel, so any part neither image covers stays black.
			BufferedImage bufferedImage = new BufferedImage(spliceImages.WIDTH, spliceImages.HEIGHT, BufferedImage.TYPE_INT_RGB);
			Graphics graphics = bufferedImage.createGraphics();
			
			graphics.drawImage(bgImage, spliceImages.bgX, spliceImages.bgY, null);
			graphics.drawImage(fgImage, spliceImages.fgX, spliceImages.fgY, null);

			graphics.dispose();
			
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(output);
		
			encoder.encode(bufferedImage);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	private  void parsePosition(String position,int bgWidth,int bgHeight,int fgWidth,int fgHeight){
		// Matching ignores case, so "Top" behaves like "top".
		String tempPosition = position.toLowerCase();
		
		// For bg 200x100 and fg 200x50, the canvas is 200x150, with fg at y=0 and bg at y=50; a
		// wider fg is clipped to bg's width.
		if("top".equals(tempPosition)){
			
			WIDTH = bgWidth;
			HEIGHT = bgHeight + fgHeight;
			
			bgX = 0;
			bgY = fgHeight;

			fgX = 0;
			fgY = 0;
			
		}else if("bottom".equals(tempPosition)){
			
			WIDTH = bgWidth;
			HEIGHT = bgHeight + fgHeight;
			
			bgX = 0;
			bgY = 0;

			fgX = 0;
			fgY = bgHeight;
			
		}else if("left".equals(tempPosition)){
			
			WIDTH = bgWidth + fgWidth;
			HEIGHT = bgHeight;
			
			// Left layout puts fg at x=0 and shifts bg right by fg's width.
			bgX = fgWidth;
			bgY = 0;

			fgX = 0;
			fgY = 0;
			
		}else if("right".equals(tempPosition)){
			
			WIDTH = bgWidth + fgWidth;
			HEIGHT = bgHeight;
			
			bgX = 0;
			bgY = 0;

			fgX = bgWidth;
			fgY = 0;
			
		}else{
			// An unrecognized position only prints a message, leaving every field at 0, so the
			// canvas gets zero size.
			Exception e = new Exception();
			e.printStackTrace();
			System.err.println("请输入正确的拼接图片方向！");
		}
		
	}
}
