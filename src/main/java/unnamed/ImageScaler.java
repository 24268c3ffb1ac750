/*
 * Each target pixel maps back to a source pixel by integer division, and the result becomes a new
 * RGB image with its alpha processed.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Resizes images to the screen by nearest-neighbour sampling, keeping their transparency.
 */
public final class ImageScaler {

    public static Image scale(final Image image, final int width, final int height) {
        final int sourceWidth = image.getWidth();
        final int sourceHeight = image.getHeight();
        final int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        final int[] scaled = new int[width * height];
        for (int y = 0; y < height; y++) {
            final int row = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++) {
                // Stretching a 2-pixel-wide source to 240 pixels, x * 2 / 240 maps columns 0 to
                // 119 to source column 0 and columns 120 to 239 to source column 1.
                scaled[y * width + x] = source[row + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(scaled, width, height, true);
    }
}
