/*
 * Main menu canvas: it paints menu.png with a ball icon at pos_y next to the selected entry and
 * moves the selection with UP and DOWN. Key codes -6 or -5 run the NetBall method for entry 0 to
 * 5: new game, help, high scores, settings, about, exit. Key codes -7 and -11 exit. Its Effects
 * sound is started by NetBall.showMenu().
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuList extends Canvas {
	public MenuList(NetBall parent) {
		try
		{
			setFullScreenMode(true);
			this.parent=parent;
			screenHeight=this.getHeight();
			screenWidth=this.getWidth();
			
			mainImage=Image.createImage("/menu.png");
			iconImage=Image.createImage("/ballb.png");
		}
		catch(Exception e){}
	}
	
	public void paint(Graphics g)
	{
		g.setColor(0,0,0);
		g.fillRect(0,0,screenWidth,screenHeight);
		
		g.drawImage(mainImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.drawImage(iconImage, 26,pos_y,Graphics.TOP | Graphics.LEFT);
		
		
	}
	
	public void keyPressed(int keyCode)
	{
		
	
	
	  if(keyCode==-7 || keyCode==-11)
  	  {
  	   parent.exit();
  	  }
	  if(keyCode==-6 || keyCode==-5 )
	  {
	  		// The action runs before the game-action check, so every key press still reaches the
	  		// repaint at the end.
	  		choice = selectedMenu;
	  		switch (choice)
	  		{
	  		case 0: 
	  			// Menu effects are stopped before the game starts only when Settings.savedChoice is false.
	  			if(!Settings.savedChoice){stopEffects();}parent.startLoader();
	  		    parent.startNewGame();
	  			break;
	  		case 1: 
	  			parent.showHelp();
	  			break;
	  		case 2: 
	  			parent.showHighScores();
	  			break;
	  			
	  		case 3: 
	  			parent.showSettings();
	  			break;
	  		case 4: 
	  			parent.showAbout();
	  			break;
	  		case 5: 
	  			parent.exit();
	  			break;			  											
	  		}
	  }
	  
	  int gameAction=getGameAction(keyCode);
	  // UP and DOWN move the cursor 12 px per entry, so pos_y is 62 + 12*selectedMenu, from 62 to
	  // 122 for entries 0 to 5.
	  if(gameAction==UP)
  	  {
  	  	
  	  	selectedMenu--;
  	  	// selectedMenu and pos_y are clamped separately but at the same entry. At the top or
  	  	// bottom both stay put, keeping pos_y = 62 + 12*selectedMenu.
  	  	if(selectedMenu<0) selectedMenu=0;
  	  	
  	    pos_y=pos_y-12;
  	  	if(pos_y<62) pos_y=62;  
  	   
  	  }

  	  if(gameAction==DOWN)
  	   {
  	  	 	pos_y=pos_y+12;
  	  		selectedMenu++;
  	  		if(selectedMenu>5) selectedMenu=5; 
		   	if(pos_y>122) pos_y=122;
  	   }
  	  repaint();
  	   
	}
	
	public void startEffects()
	{
		effects.play();
	}
	
	public void stopEffects()
	{
		effects.stop();
	}
	public int screenHeight;
	public int screenWidth;
	
	public Image mainImage, iconImage;
	public int pos_y=62, selectedMenu;
	private NetBall parent;
	public int choice;
	
	public Effects effects = new Effects("menus");

	
}
