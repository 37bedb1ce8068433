/*
 * Full-screen page that paints main.png over a black fill and waits for a key. Before returning
 * through resumeMenu it drops its image reference and runs System.gc().
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static image screen. Only keys -7 and -5 leave it, and -11 goes to midlet.exit().
 */
public class help extends Canvas {

    private final NetBall midlet;
    public Image image;


    public int offset=62;
    public int counter=0;

    
    
    public help(NetBall midlet){

        this.midlet=midlet;
        setFullScreenMode(true);
        try {
            image=Image.createImage("/main.png");
            

           

        }catch(Exception e){}
    }

    public void paint(Graphics g){
        int width=getWidth();
        int height=getHeight();
        g.setColor(0,0,0);
        g.fillRect(0,0,width,height);
        g.drawImage(image,0,0,Graphics.TOP|Graphics.LEFT);


    }

    public void keyPressed(int keyCode){

        if(keyCode==-7 || keyCode==-5){
            // Clearing the only field holding the image lets the following gc reclaim it.
            image=null;
            System.gc();

            midlet.resumeMenu();
        }

        if(keyCode==-11){
            midlet.exit();

        }
    }


}
