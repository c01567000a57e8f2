/*
 * Holds a height and width pair; the no-argument constructor leaves both at zero, and the other
 * sets them in height, width order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

public class Dimensions {

    private int height;
    private int width;

    public Dimensions() {
    }

    public Dimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
