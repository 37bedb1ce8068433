/*
 * Full-screen canvas that paints a black background and /main1.png at the top-left. Key codes -7
 * or -5 drop the image and return to the parent's menu, and -11 exits.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About extends Canvas {
	public About(NetBall parent) {
		this.parent = parent;
		setFullScreenMode(true);
		try {
			image = Image.createImage("/main1.png");
		} catch (Exception e) {}
	}
	
	public void paint(Graphics g)
	{
		int scrWidth;int scrHeight;
		scrWidth=this.getWidth();
		scrHeight=this.getHeight();
		
		g.setColor(0,0,0);
		g.fillRect(0,0,scrWidth,scrHeight);
		g.drawImage(image,0,0,Graphics.TOP|Graphics.LEFT);
		
	}
	
	public void keyPressed(int keyCode)
	{
		if(keyCode==-7 || keyCode==-5)
		{
			image=null;System.gc();
			parent.resumeMenu();
		}
		if(keyCode==-11) parent.exit();	
	}
		
	public int index=0;
	public Image image;
	
	private final NetBall parent;
}
