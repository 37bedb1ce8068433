/*
 * Pairs an Image with a top-left position; callers set x and y, then draw paints the image there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A positioned image. (x, y) is its top-left corner.
 */
public class NetSprite  {

   public int x;
   public int y;
   public Image image;

    public NetSprite(Image image) {
        this.image=image;
    }

    public void draw(Graphics g){
        g.drawImage(image, x, y, Graphics.TOP|Graphics.LEFT);
    }
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

}
