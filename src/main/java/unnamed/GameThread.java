package unnamed;

public class GameThread implements Runnable {
	/**
	 * The thread starts here, so every field it reads must be assigned above this line. Steps are
	 * power*4, e.g. power 5 gives 20.
	 */
	public GameThread (NetSprite sprite,NetCanvas canvas,String direction, int power)
	{
		this.sprite=sprite;
		this.canvas=canvas;
		this.direction=direction;
		steps=power*4;
		this.power=power;
		thread.start();
	}

	public void run()
	{
		int y=sprite.getY();
		int x=sprite.getX();
		y=y-23;
		 try{	
	       // keeps spinning until the direction is one of the known shots
	       while (true) {
	         // Directions match by reference, so callers must pass these same literals.
	         if(direction=="center")
	         {
	         // Rises for steps-4 frames of 4 px, e.g. power 5: 16 frames, 64 px up.
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y-4;
		        canvas.repaint();
			    Thread.sleep(150);  
	         }  
	         // Only at power 5: sets showBasket, drops the sprite 14 px, calls flashBasket(), and falls
	         // 12 frames instead of 20.
	         if(steps==20){ canvas.showBasket=true; 
	         				sprite.setY(sprite.getY()+14);canvas.repaint();
	         				canvas.flashBasket(); steps=steps-8;y=sprite.getY();}    
	         Thread.sleep(200);
	         for(int i=0;i<steps;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	 }
         	 // Every shot uses one of ballCount; only a power 5 centre shot lowers goals and adds 25 to
         	 // score. goals at 0 wins, ballCount below 0 ends the game.
         	 canvas.ballCount = canvas.ballCount -1; 
         	 if(power==5) { canvas.goals = canvas.goals -1; canvas.score = canvas.score + 25 ; canvas.repaint(); }
         	 if(canvas.goals==0){  won=true;canvas.netBall.mode = 1;canvas.netBall.savedScore = canvas.score;canvas.netBall.backgroundIndex=++canvas.backgroundIndex; 
			 canvas.netBall.startGoals = canvas.levelGoals ; canvas.netBall.startBalls = canvas.levelBalls; 
			canvas.netBall.startLoader(); canvas.netBall.startNextLevel();}	
			else {
				if(canvas.ballCount<=-1){won=false;canvas.netBall.mode = 1; 
								canvas.netBall.showGameOver(); }
			canvas.repaint(); }
			break;
	        }
	         	         
	         else if (direction=="left")
	         {
	         // Side shots drift 2 px per rising frame, then fall straight down.
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y-4;x=x-2;
		        canvas.repaint();
			    Thread.sleep(150);  
	         }     
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	 }
         	 canvas.ballCount = canvas.ballCount -1;
         	 if(canvas.ballCount<=-1){won=false; canvas.netBall.mode = 1;
								canvas.netBall.showGameOver(); }
			canvas.repaint();
			break;
	         }
	        
	         else if (direction=="right")
	         {
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y-4;x=x+2;
		        canvas.repaint();
			    Thread.sleep(150);   
	         }     
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.setX(x); sprite.setY(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	}
         	 canvas.ballCount = canvas.ballCount -1;
         	 if(canvas.ballCount<=-1){won=false; canvas.netBall.mode = 1;
								canvas.netBall.showGameOver(); }
			canvas.repaint();
			break;
	         } 
	       }
	      // Runs after every shot; any exception, interruption included, skips it.
	      Thread.sleep(500);
	     canvas.kicked=false;
	     canvas.restart();  
	     
		 }catch(Exception e)
		 {
		 }
    
	}
    
    /**
     * Only drops references; a running thread is not stopped.
     */
    public void release()
	{
		canvas=null;
		sprite=null;
		thread=null;
	}
	
	public Thread thread=new Thread (this);
	public NetSprite sprite;
	public NetCanvas canvas;
	public String direction;
	public int steps=0;
	/**
	 * Static, so it is shared by all shots.
	 */
	public static boolean won=false;
	public int power=0;
}
