/*
 * Full-screen logo canvas: paint fills the screen with one colour and draws /Logo.png at the
 * top-left. A thread started by the constructor repaints, waits 1.5 s, then asks NetBall to show
 * the splash screen. Key code -11 exits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Logo extends Canvas implements Runnable {
	
	public Logo(NetBall parent) {

        try {
			
			this.parent=parent;
			
			setFullScreenMode(true);
			
			logoImage= Image.createImage("/Logo.png");
			// Started last, so if the image fails to load the thread never starts and the logo
			// stays until exit.
			thread.start();
        } 
        
        catch (Exception e) {
        }
    }

    public void run() {
       
       try{
          repaint();
          Thread.sleep(1500);
          System.gc(); // free up memory
          finish();
        }
        
        catch (Exception e) {
        }
	}	
    


    public void paint(Graphics g) {

	
	int width = getWidth();
 	int height = getHeight();
	
	 g.setColor(124,26,129);
     g.fillRect(0,0,width,height);
     g.drawImage(logoImage,0, 0, Graphics.TOP|Graphics.LEFT);    
      
	} 
	
	public void finish()
	{
		parent.showSplashScreen();		
	}
    
    public void keyPressed(int keyCode)
    {
      if(keyCode==-11) parent.exit();
       
    }
    
    public Image logoImage;
    public Thread thread=new Thread (this);
	private NetBall parent;
}
