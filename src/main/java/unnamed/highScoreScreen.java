/*
 * Shows the stored high score over main2.png. The value is read once in the constructor with
 * netBall.loadHighScore, so a score saved later shows only on a new instance. Keys -7 or -5 return
 * through resumeMenu, and -11 exits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class highScoreScreen extends Canvas {

    private final NetBall netBall;
    public  Image image;

      public int score;

      public int frame=0;
    
    
    public highScoreScreen(NetBall netBall){

        this.netBall=netBall;
        setFullScreenMode(true);
        // Cached here; paint never reloads it.
        score=netBall.loadHighScore();
        try {
            image=Image.createImage("/main2.png");


        }catch(Exception e){}
    }

    public void paint(Graphics g){
        int width=getWidth();
        int height=getHeight();
        g.setColor(0,0,0);
        g.fillRect(0,0,width,height);
        g.drawImage(image,0,0,Graphics.TOP|Graphics.LEFT);
        // The number is drawn over the background image at (122,100).
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
        g.setColor(204,153,0);
        g.drawString(""+score,122,100,Graphics.TOP|Graphics.LEFT);
        

    }

    public void keyPressed(int keyCode){
        if(keyCode==-7 || keyCode==-5){

            netBall.resumeMenu();
        }

        if(keyCode==-11){
            netBall.exit();

        }
    }
}
