/*
 * Shows splash.png on a purple fill for 1.5 s, then finish() hands control to the menu.
 * thread.start() is inside the same try as the image load, so the timer runs only if loading
 * succeeds.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable {

   public Image splashImage;
   private NetBall netBall;
   public Thread thread=new Thread(this);

   public SplashScreen(NetBall netBall) {
      try {
         this.netBall=netBall;
         setFullScreenMode(true);
         splashImage=Image.createImage("/splash.png");
         thread.start();
      } catch(Exception e) {
      }
   }

   public void run() {
      try {
         // Requests a paint first so the image shows during the wait.
         repaint();
         Thread.sleep(1500);
         setFullScreenMode(true);
         System.gc();
         // After the delay, showMenu moves to the next screen.
         finish();
      } catch(Exception e) {
      }
   }

   public void paint(Graphics g) {
      int width=getWidth();
      int height=getHeight();
      g.setColor(124,26,129);
      g.fillRect(0,0,width,height);
      g.drawImage(splashImage,0,0,Graphics.TOP|Graphics.LEFT);
   }

   public void finish() {
      netBall.showMenu();
   }

       public void keyPressed(int keyCode){
        if (keyCode==-11){
            netBall.exit();

        }
 }

}
