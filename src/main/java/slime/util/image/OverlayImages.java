/*
 * Composites a foreground image onto a background image and writes the result as a JPEG the size
 * of the background. The convenience overloads turn path strings into File objects and a
 * destination path into a FileOutputStream, then delegate to the File/OutputStream overload. That
 * overload reads both images and draws the background. It then has a throwaway instance's
 * parsePosition fill fgX and fgY from a position keyword or coordinate string, and draws the
 * foreground there at its natural size.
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
 * 图片叠加
 */
public class OverlayImages {

    // 前景图片在背景图片上的绘制坐标
    private int fgX = 0;
    /**
     * Both stay 0 when parsePosition does not recognise the position, so the foreground then lands
     * in the top-left corner.
     */
    private int fgY = 0;


    public static void OverLayImages(String bgImagePath,String fgImagePath,String destImagePath,String position){
        File bgImage=new File(bgImagePath);
        File fgImage=new File(fgImagePath);
        FileOutputStream fos=null;
        try {
            // The destination is created or truncated before either image is read, so a failed
            // read still leaves an empty file behind.
            fos=new FileOutputStream(destImagePath);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
        OverLayImages(bgImage,fgImage,fos,position);
    }

    public static void OverLayImages(String bgImagePath,String fgImagePath,OutputStream dest,String position){
        File bgImage=new File(bgImagePath);
        File fgImage=new File(fgImagePath);
        OverLayImages(bgImage,fgImage,dest,position);
    }

    public static void OverLayImages(File bgImage,File fgImage,String destImagePath,String position){
        FileOutputStream fos=null;
        try {
            fos=new FileOutputStream(destImagePath);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
        OverLayImages(bgImage,fgImage,fos,position);
    }

    /**
     * Renders the foreground over the background at the chosen position, writes a JPEG of the
     * background's size, and closes dest. A read or write failure is thrown as an
     * UncheckedIOException.
     */
    public static void OverLayImages(File bgImage,File fgImage,OutputStream dest,String position){
        try (dest) {
            // ImageIO.read returns null for a format it has no reader for; the size calls below
            // then fail with an unchecked exception, not UncheckedIOException.
            Image bgIcons = ImageIO.read(bgImage);
            Image iconsImage = ImageIO.read(fgImage);
            int bgIconsWidth = bgIcons.getWidth(null);
            int bgIconsHeight = bgIcons.getHeight(null);
            int iconsWidth = iconsImage.getWidth(null);
            int iconsHeight = iconsImage.getHeight(null);
            BufferedImage bufferedImage = new BufferedImage(bgIconsWidth, bgIconsHeight, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = bufferedImage.createGraphics();
            // The background is drawn at its own width and height, so it fills the canvas exactly.
            graphics.drawImage(bgIcons, 0, 0, bgIconsWidth, bgIconsHeight, null);

            // parsePosition writes its result into instance fields, so a fresh instance per call
            // keeps separate calls from sharing coordinates.
            OverlayImages overlayImages=new OverlayImages();
            overlayImages.parsePosition(position,bgIconsWidth,bgIconsHeight,iconsWidth,iconsHeight);

            // The foreground is drawn unscaled; any part pushed past an edge by the offset,
            // including a negative one, is clipped.
            graphics.drawImage(iconsImage, overlayImages.fgX, overlayImages.fgY, null);
            graphics.dispose();
            JPEGImageEncoder jpegImageEncoder = JPEGCodec.createJPEGEncoder(dest);
            jpegImageEncoder.encode(bufferedImage);

        } catch (IOException ioexception) {
            throw new UncheckedIOException(ioexception);
        }
    }

    /**
     * 解析图片位置
     * @param position 位置描述, 如 "center", "lefttop" 或 "x,y"
     * @param bgWidth 背景图片宽度
     * @param bgHeight 背景图片高度
     * @param fgWidth 前景图片宽度
     * @param fgHeight 前景图片高度
     */
    private void parsePosition(String position,int bgWidth,int bgHeight,int fgWidth,int fgHeight){
        // Keywords are matched after lower-casing only, so "Center" works but " center" with a
        // leading space falls through and is rejected.
        String positionTemp=position.toLowerCase();
        if("top".equals(positionTemp)){
            int widthBgTemp=0;
            int widthFgTemp=0;
            // Both branches halve with rounding down: a 101-pixel background and a 40-pixel
            // foreground give fgX = 50 - 20 = 30.
            if(bgWidth%2==0){
                widthBgTemp=bgWidth/2;
            }else{
                widthBgTemp=(bgWidth-1)/2;
            }
            if(fgWidth%2==0){
                widthFgTemp=fgWidth/2;
            }else{
                widthFgTemp=(fgWidth-1)/2;
            }
            fgX = widthBgTemp-widthFgTemp;
            fgY = 0;
        }else if("bottom".equals(positionTemp)){
            int widthBgTemp=0;
            int widthFgTemp=0;
            if(bgWidth%2==0){
                widthBgTemp=bgWidth/2;
            }else{
                widthBgTemp=(bgWidth-1)/2;
            }
            if(fgWidth%2==0){
                widthFgTemp=fgWidth/2;
            }else{
                widthFgTemp=(fgWidth-1)/2;
            }
            fgX = widthBgTemp-widthFgTemp;
            // Bottom edges align: a 300-high background and a 100-high foreground give fgY = 200.
            fgY = bgHeight - fgHeight;
        }else if("left".equals(positionTemp)){
            fgX = 0;
            int heightBgTemp=0;
            int heightFgTemp=0;
            if(bgHeight%2==0){
                heightBgTemp=bgHeight/2;
            }else{
                heightBgTemp=(bgHeight-1)/2;
            }
            if(fgHeight%2==0){
                heightFgTemp=fgHeight/2;
            }else{
                heightFgTemp=(fgHeight-1)/2;
            }
            fgY = heightBgTemp-heightFgTemp;
        }else if("right".equals(positionTemp)){
            // Right edges align; a foreground wider than the background gets a negative x.
            fgX = bgWidth - fgWidth;
            int heightBgTemp=0;
            int heightFgTemp=0;
            if(bgHeight%2==0){
                heightBgTemp=bgHeight/2;
            }else{
                heightBgTemp=(bgHeight-1)/2;
            }
            if(fgHeight%2==0){
                heightFgTemp=fgHeight/2;
            }else{
                heightFgTemp=(fgHeight-1)/2;
            }
            fgY = heightBgTemp-heightFgTemp;
        }else if("lefttop".equals(positionTemp)){
            // The four corner keywords set each axis to 0 or to the background size minus the
            // foreground size.
            fgX = 0;
            fgY = 0;
        }else if("righttop".equals(positionTemp)){
            fgX = bgWidth - fgWidth;
            fgY = 0;
        }else if("leftbottom".equals(positionTemp)){
            fgX = 0;
            fgY = bgHeight - fgHeight;
        }else if("rightbottom".equals(positionTemp)){
            fgX = bgWidth - fgWidth;
            fgY = bgHeight - fgHeight;
        }else if("center".equals(positionTemp)){
            // center uses the rounded-down halves on both axes: a 100x81 background and a 30x30
            // foreground give (50 - 15, 40 - 15) = (35, 25).
            int widthBgTemp=0;
            int widthFgTemp=0;
            if(bgWidth%2==0){
                widthBgTemp=bgWidth/2;
            }else{
                widthBgTemp=(bgWidth-1)/2;
            }
            if(fgWidth%2==0){
                widthFgTemp=fgWidth/2;
            }else{
                widthFgTemp=(fgWidth-1)/2;
            }
            fgX = widthBgTemp-widthFgTemp;

            int heightBgTemp=0;
            int heightFgTemp=0;
            if(bgHeight%2==0){
                heightBgTemp=bgHeight/2;
            }else{
                heightBgTemp=(bgHeight-1)/2;
            }
            if(fgHeight%2==0){
                heightFgTemp=fgHeight/2;
            }else{
                heightFgTemp=(fgHeight-1)/2;
            }

            fgY = heightBgTemp-heightFgTemp;
        }else{
            // Anything else must contain a comma. It is then tried against three forms: two
            // numbers "x,y", a horizontal word with a numeric y such as "middle,20", or a numeric
            // x with a vertical word such as "15,bottom".
            String regex="^((.*)(,)(.*))$";
            if(positionTemp.matches(regex)){
                // \d+ admits neither a minus sign nor spaces, so "-5,10" and "5, 10" match none of
                // the forms and are rejected.
                String regex1="^((\\d+)(,)(\\d+))$";
                String regex2="^(left|right|middle)(,)(\\d+)$";
                String regex3="^(\\d+)(,)(top|bottom|middle)$";

                if(positionTemp.matches(regex1)){
                    String[] position_1=positionTemp.trim().split(",");
                    // A number beyond int range makes Integer.valueOf throw NumberFormatException,
                    // which is not caught here or in OverLayImages.
                    fgX = Integer.valueOf(position_1[0]);
                    fgY = Integer.valueOf(position_1[1]);
                }else if(positionTemp.matches(regex2)){
                    String[] position_2=positionTemp.trim().split(",");

                    if("left".equals(position_2[0])){
                        fgX = 0;
                        fgY = Integer.valueOf(position_2[1]);
                    }else if("right".equals(position_2[0])){
                        fgX = bgWidth - fgWidth;
                        fgY = Integer.valueOf(position_2[1]);
                    }else if("middle".equals(position_2[0])){
                        int widthBgTemp=0;
                        int widthFgTemp=0;
                        if(bgWidth%2==0){
                            widthBgTemp=bgWidth/2;
                        }else{
                            widthBgTemp=(bgWidth-1)/2;
                        }
                        if(fgWidth%2==0){
                            widthFgTemp=fgWidth/2;
                        }else{
                            widthFgTemp=(fgWidth-1)/2;
                        }
                        fgX = widthBgTemp-widthFgTemp;
                        fgY = Integer.valueOf(position_2[1]);
                    }else{
                        Exception ex=new Exception();
                        ex.printStackTrace();
                        System.err.println("请输入正确的图片位置坐标！");
                    }

                }else if(positionTemp.matches(regex3)){
                    String[] position_3=positionTemp.trim().split(",");

                    if("top".equals(position_3[1])){
                        fgX = Integer.valueOf(position_3[0]);
                        fgY = 0;
                    }else if("bottom".equals(position_3[1])){
                        fgX = Integer.valueOf(position_3[0]);
                        fgY = bgHeight - fgHeight;
                    }else if("middle".equals(position_3[1])){
                        // Mirror of the horizontal case: x is used as given and middle centres
                        // vertically.
                        fgX = Integer.valueOf(position_3[0]);
                        int heightBgTemp=0;
                        int heightFgTemp=0;
                        if(bgHeight%2==0){
                            heightBgTemp=bgHeight/2;
                        }else{
                            heightBgTemp=(bgHeight-1)/2;
                        }
                        if(fgHeight%2==0){
                            heightFgTemp=fgHeight/2;
                        }else{
                            heightFgTemp=(fgHeight-1)/2;
                        }
                        fgY = heightBgTemp-heightFgTemp;
                    }else{
                        Exception ex=new Exception();
                        ex.printStackTrace();
                        System.err.println("请输入正确的图片位置坐标！");
                    }
                }else{
                    // A comma is present but no form matched, as with "middle,middle" or
                    // "left,top".
                    Exception ex=new Exception();
                    ex.printStackTrace();
                    System.err.println("请输入正确的图片位置坐标！");
                }
            }else{
                // A bad position never throws out of parsePosition, so OverLayImages still writes
                // its output.
                Exception ex=new Exception();
                ex.printStackTrace();
                System.err.println("请输入正确的图片位置坐标！");
            }
        }
    }
}
