package unnamed;

public class GameThread implements Runnable {
	/**
	 * The thread starts here, so every field it reads must be assigned above this line. Steps are
	 * level*4, e.g. level 5 gives 20.
	 */
	public GameThread (NetSprite sprite,NetCanvas canvas,String direction, int level)
	{
		this.sprite=sprite;
		this.canvas=canvas;
		this.direction=direction;
		steps=level*4;
		this.level=level;
		thread.start();
	}

	public void run()
	{
		int y=sprite.b();
		int x=sprite.a();
		y=y-23;
		 try{	
	       // keeps spinning until the direction is one of the known shots
	       while (true) {
	         // Directions match by reference, so callers must pass these same literals.
	         if(direction=="center")
	         {
	         // Rises for steps-4 frames of 4 px, e.g. level 5: 16 frames, 64 px up.
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y-4;
		        canvas.repaint();
			    Thread.sleep(150);  
	         }  
	         // Only at level 5: sets d_4, drops the sprite 14 px, calls c(), and falls 12 frames
	         // instead of 20.
	         if(steps==20){ canvas.d_4=true; 
	         				sprite.b(sprite.b()+14);canvas.repaint();
	         				canvas.c(); steps=steps-8;y=sprite.b();}    
	         Thread.sleep(200);
	         for(int i=0;i<steps;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	 }
         	 // Every shot uses one of j; only a level 5 centre shot lowers i and adds 25 to d_2. i
         	 // at 0 wins, j below 0 ends the game.
         	 canvas.j = canvas.j -1; 
         	 if(level==5) { canvas.i = canvas.i -1; canvas.d_2 = canvas.d_2 + 25 ; canvas.repaint(); }
         	 if(canvas.i==0){  won=true;canvas.a_11.mode = 1;canvas.a_11.savedScore = canvas.d_2;canvas.a_11.counter=++canvas.c_3; 
			 canvas.a_11.startX = canvas.g ; canvas.a_11.startY = canvas.h; 
			canvas.a_11.startLoader(); canvas.a_11.startNextLevel();}	
			else {
				if(canvas.j<=-1){won=false;canvas.a_11.mode = 1; 
								canvas.a_11.showGameOver(); }
			canvas.repaint(); }
			break;
	        }
	         	         
	         else if (direction=="left")
	         {
	         // Side shots drift 2 px per rising frame, then fall straight down.
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y-4;x=x-2;
		        canvas.repaint();
			    Thread.sleep(150);  
	         }     
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	 }
         	 canvas.j = canvas.j -1;
         	 if(canvas.j<=-1){won=false; canvas.a_11.mode = 1;
								canvas.a_11.showGameOver(); }
			canvas.repaint();
			break;
	         }
	        
	         else if (direction=="right")
	         {
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y-4;x=x+2;
		        canvas.repaint();
			    Thread.sleep(150);   
	         }     
	         for(int i=0;i<steps-4;i++)
	         {
	         	sprite.a(x); sprite.b(y);y=y+4;
		        canvas.repaint();
			    Thread.sleep(150);  
         	}
         	 canvas.j = canvas.j -1;
         	 if(canvas.j<=-1){won=false; canvas.a_11.mode = 1;
								canvas.a_11.showGameOver(); }
			canvas.repaint();
			break;
	         } 
	       }
	      // Runs after every shot; any exception, interruption included, skips it.
	      Thread.sleep(500);
	     canvas.b_5=false;
	     canvas.d();  
	     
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
	public int level=0;
}
