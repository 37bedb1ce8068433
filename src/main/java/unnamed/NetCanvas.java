/*
 * Drives one round of the shooting game on a GameCanvas. The constructor loads every image, places
 * the sprites and starts mainThread, whose run() animates the player; resume() and restart() build
 * fresh main, pointer and meter threads. The pointer sweep sets pointerX and the meter cycle sets
 * numberIndex, and keyPressed reads them: the first key-3 press turns pointerX into direction, and
 * the second clears running so run() plays the kick and passes direction and power to GameThread.
 * paint draws only from these shared fields, so each thread just changes state and calls repaint.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game screen. Three threads share these fields: mainThread animates the player, pointerThread
 * sweeps the aim pointer and meterThread cycles the power meter. A shot takes two presses of key 3.
 */
public class NetCanvas extends GameCanvas implements Runnable,CommandListener{

    /**
     * run() cycles indices 0 to 2 while idle; the kick frames player4 and player6 are loaded by
     * name instead.
     */
    public String[] playerFrames={"/player1.png","/player2.png","/player3.png"};
    /**
     * Power-meter segments; the same index is used in numberImages and numberIndex.
     */
    public String[] numberFrames={"/1.png","/2.png","/3.png","/4.png","/5.png"};
    /**
     * Indexed by backgroundIndex, which the constructor keeps within 0 to 4.
     */
    public String[] backgroundFrames={"/back1.png","/back2.png","/back3.png","/back4.png","/back5.png"};

    public NetBall netBall;
    public NetSprite playerSprite;
    public NetSprite net;
    public NetSprite arrowSprite;
    public NetSprite basketSprite;
    public NetSprite ballSprite;
    public NetSprite pointerSprite;

    public Image playerImage;
    public Image arrowImage;
    public Image ballImage;
    public Image pointerImage;
    public Image fullImage;
    public Image netImage;
    public Image background;

    /**
     * Every thread loop checks this flag, so clearing it by pause or by the firing press stops
     * them all at their next check.
     */
    public boolean running=true;
    public Thread mainThread = new Thread(this);

 /**
  * Filled in the constructor so paint can draw any segment up to numberIndex before the meter
  * thread reloads it.
  */
 public Image[] numberImages=new Image[5];
 public int width;
 public int height;
 public int backgroundIndex;
 /**
  * Set by the firing press; once true, keyPressed ignores key 3.
  */
 public  boolean kicked=false;
 public int score=0;
 public String scoreString="Score: ";
 /**
  * Set by the first key-3 press; it also ends the pointer loop, so pointerX stays at the aimed
  * value.
  */
 public boolean shooting=false;
// sweeps the aiming pointer between left, center and right
public Thread pointerThread = new Thread (new Runnable(){
    public void run(){
try{
    while(running && !shooting){
        // pointerX steps 2, 14, 26 and then 38, which wraps to 2, so it only takes the three
        // values keyPressed maps to left, center and right.
        pointerX+=12;
        if (pointerX>26){
            pointerX=2;
        }
        pointerSprite.setX(pointerX);
        pointerSprite.setY(119);
        repaint();
        Thread.sleep(300);
    }
}catch (Exception e){}
        }
});

// fills the power meter step by step
public Thread meterThread =new Thread(new Runnable(){
    public void run(){
        while(running){
            try{
                // Increment then wrap gives 1, 2, 3, 4, 0, 1, and so on, so numberIndex stays in 0
                // to 4 and the power numberIndex+1 stays in 1 to 5.
                numberIndex++;
                if (numberIndex==5){
                    numberIndex=0;
                }

                numberImages[numberIndex]=Image.createImage(numberFrames[numberIndex]);
                Thread.sleep(200);
                repaint();

        }catch(Exception e){}
    }
        }
});

/**
 * Read by paint to choose how many segments to draw, and by run() as the shot power.
 */
public int numberIndex=0;

public int pointerX=2;
    /**
     * Stays empty until the first key-3 press.
     */
    public String direction="";
    /**
     * paint draws basketSprite only while this is true.
     */
    public boolean showBasket=false;

    public int levelGoals=4;
    public int levelBalls=6;
    public GameThread gt;
    public int goals=0;
    public int ballCount=0;

    /**
     * commandAction swaps these two, so only one of them is shown at a time.
     */
    public Command pause = new Command("Pause", Command.OK,2);
    public Command resume= new Command("Resume",Command.OK,2);

    public NetCanvas(NetBall midlet){
        // false keeps game-key events coming to keyPressed instead of suppressing them.
        super(false);

        addCommand(pause);
        setCommandListener(this);
        
        this.netBall=midlet;
        // There are only five backgrounds, so an index of 5 or more wraps to 0 and is written back
        // to netBall.backgroundIndex.
        backgroundIndex=netBall.backgroundIndex;
        if(backgroundIndex>=5)
       {
             backgroundIndex=0;
             netBall.backgroundIndex=0;
       }
        try {
            width=getWidth();
            height=getHeight();
            background=Image.createImage(backgroundFrames[backgroundIndex]);
            netImage=Image.createImage("/net1.png");
            // The net sits at (88,38); flashBasket puts basketSprite at the same spot, so the
            // basket covers it.
            net=new NetSprite(netImage);
            net.setX(48+40);
            net.setY(30+8);
            playerImage=Image.createImage(playerFrames[0]);
            playerSprite = new NetSprite(playerImage);
            playerSprite.setX(50+32);
            playerSprite.setY(90+14);
            arrowImage=Image.createImage("/arrow.png");
            arrowSprite=new NetSprite(arrowImage);
            arrowSprite.setX(5);
            arrowSprite.setY(132);
            pointerImage=Image.createImage("/pointer1.png");
            pointerSprite=new NetSprite(pointerImage);
            pointerSprite.setX(2);
            pointerSprite.setY(119);
            fullImage=Image.createImage("/full.png");
            // Preloads all five segments so paint never meets a null entry up to numberIndex.
            for(int i=0;i<5;i++) numberImages[i]=Image.createImage(numberFrames[i]);
            ballSprite = new NetSprite(Image.createImage("/ballb.png"));
            ballSprite.setX(100);
            ballSprite.setY(122);
            // ballImage is the small icon drawn next to ballCount in paint, separate from the ball
            // that ballSprite moves.
            ballImage=Image.createImage("/ballb.png");
            // Only the player animation starts here; resume() and restart() start the pointer and
            // meter threads.
            mainThread.start();
        }catch(Exception e){}
    }

         public void keyPressed(int keyCode) {
        // The first press of '3' locks the aim and the second press fires, but not while paused.
        // kicked blocks any further press.
        if(keyCode==-7){
            // The round is abandoned, so won is cleared before stopGame releases any running
            // GameThread.
            GameThread.won=false;
            stopGame();
            netBall.returnToMenu();
        }

        if(keyCode==-11){
            netBall.exit();
        }
        if (keyCode==KEY_NUM3 && !shooting && !kicked){
            shooting=true;
            // pointerX is read at the moment of the press; because shooting is now set, the
            // pointer loop stops and the value no longer changes.
            if (pointerX==2){
                direction="left";
            }else if (pointerX==14){
                direction="center";
            }else if (pointerX==26){
                direction="right";
            }
        } else if (keyCode==KEY_NUM3 && running && shooting && !kicked){
            try{
                // Clearing running ends the run() loop and meterThread. Because shooting and kicked
                // are set, run() then plays the kick and launches the ball.
                kicked=true;
                running=false;
                // The kick pose appears at once; run() then shows player4 and player6 after its
                // loop ends.
                playerImage=Image.createImage("/player6.png");
                playerSprite = new NetSprite(playerImage);
                playerSprite.setX(50+32);
                playerSprite.setY(90+14);
                repaint();
            }catch(Exception e){}
        }
    }

    public void commandAction(Command c, Displayable d) {

    // Menu state follows game state: pausing offers Resume and resuming offers Pause.
    if(c==pause){
        pause();
        removeCommand(pause);
        addCommand(resume);
    }else if (c==resume){
        resume();
        removeCommand(resume);
        addCommand(pause);

    }
    }

    /**
     * Draw order sets overlap: later images cover earlier ones.
     */
    public void paint(Graphics g){
        // The background is drawn from y=20, so this black fill leaves a strip at the top for the
        // score and goal text.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);

        g.drawImage(background, 0,20,Graphics.TOP|Graphics.LEFT);
        arrowSprite.draw(g);
        net.draw(g);
        ballSprite.draw(g);
        if (showBasket){
            try{
                basketSprite.draw(g);
            }catch(Exception e){}
        }


        playerSprite.draw(g);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        g.drawString(scoreString+score,100,0,Graphics.TOP|Graphics.LEFT);
        pointerSprite.draw(g);
        // Segment i is drawn at y=96-15i, so the meter grows upward; with numberIndex 2, segments
        // land at y 96, 81 and 66.
        g.drawImage(fullImage,0,35,Graphics.TOP|Graphics.LEFT);
        for (int i=0;i<=numberIndex;i++){
            g.drawImage(numberImages[i],2,96-i*15,Graphics.TOP|Graphics.LEFT);
        }
        g.drawString("Goals: "+goals, 3,0,Graphics.TOP|Graphics.LEFT);
         g.drawImage(ballImage,18,37,Graphics.TOP|Graphics.LEFT);
         g.drawString(""+ballCount,37,31,Graphics.TOP|Graphics.LEFT);
    }

    public void pause(){
        // Only the flag changes; each loop notices it after its current sleep of 150, 200 or 300
        // ms.
        running = false;
    }

    public void resume() {

        // running must be true before the new threads start, or their loops would end at once.
        running = true;

      mainThread=null;
      pointerThread=null;
      // A Thread object can't be started twice, so each resume builds new ones.
      mainThread= new Thread(this);
      mainThread.start();
          pointerThread = new Thread (new Runnable(){
    public void run(){
try{
    while(running && !shooting){
        pointerX+=12;
        if (pointerX>26){
            pointerX=2;
        }
        pointerSprite.setX(pointerX);
        pointerSprite.setY(119);
        repaint();
        Thread.sleep(300);
    }
}catch (Exception e){}
        }
});
      pointerThread.start();
      meterThread=null;
      System.gc();
         meterThread=new Thread(new Runnable(){
    public void run(){
        while(running){
            try{
                numberIndex++;
                if (numberIndex==5){
                    numberIndex=0;
                }

                numberImages[numberIndex]=Image.createImage(numberFrames[numberIndex]);
                Thread.sleep(200);
                repaint();

        }catch(Exception e){}
    }
        }
});
meterThread.start();
    }


    /**
     * Cycles the player frames 0, 1, 2 every 150 ms while running. If the loop ended because of a
     * shot, it plays the kick frames and starts GameThread with power numberIndex+1, a value from
     * 1 to 5. After a pause, even with the aim locked, the thread simply ends.
     */
    public void run(){
         try{
        // i indexes playerFrames and wraps after 2.
        int i=0;
       
        while(running){
            if (i>2){
                i=0;
            }
            playerImage=Image.createImage(playerFrames[i]);
            playerSprite = new NetSprite(playerImage);
            playerSprite.setX(50+32);
            playerSprite.setY(90+14);
            repaint();
            Thread.sleep(150);
            i++;
        } if(shooting && kicked){
            playerImage=Image.createImage("/player4.png");
            playerSprite = new NetSprite(playerImage);
            playerSprite.setX(50+32);
            playerSprite.setY(90+14);
            repaint();
            // Holds the wind-up pose for 500 ms before the follow-through frame.
            Thread.sleep(500);
            playerImage=Image.createImage("/player6.png");
            playerSprite = new NetSprite(playerImage);
            playerSprite.setX(50+32);
            playerSprite.setY(90+14);

            repaint();
             // Power is numberIndex+1, where numberIndex was frozen when the firing press cleared
             // running; for example, index 3 gives power 4.
             gt = new GameThread(ballSprite,this,direction,numberIndex+1);
        }

      }catch(Exception e){
             System.out.println(e.getMessage());
         }
    }

    public void flashBasket(){
        try{
            // A new basket sprite over the net; it is shown only if showBasket is already true.
            basketSprite=new NetSprite(Image.createImage("/basket2.png"));
        basketSprite.setX(48+40);
            basketSprite.setY(30+8);
            repaint();
            // Blocks the calling thread for 150 ms, then hides the basket at the next repaint.
            Thread.sleep(150);
            showBasket=false;
        }catch(Exception e){}
    }

    public void restart(){
        // Both flags are reset before the new threads start, so the pointer loop sees running true
        // and shooting false and sweeps again.
        running=true;
        shooting=false;
        mainThread=null;
        pointerThread=null;
        mainThread= new Thread(this);
      mainThread.start();
          pointerThread = new Thread (new Runnable(){
    public void run(){
try{
    while(running && !shooting){
        pointerX+=12;
        if (pointerX>26){
            pointerX=2;
        }
        pointerSprite.setX(pointerX);
        pointerSprite.setY(119);
        repaint();
        Thread.sleep(300);
    }
}catch (Exception e){}
        }
});
      pointerThread.start();
      meterThread=null;
      System.gc();
         meterThread=new Thread(new Runnable(){
    public void run(){
        while(running){
            try{
                numberIndex++;
                if (numberIndex==5){
                    numberIndex=0;
                }

                numberImages[numberIndex]=Image.createImage(numberFrames[numberIndex]);
                Thread.sleep(200);
                repaint();

        }catch(Exception e){}
    }
        }
});
meterThread.start();
           // The ball goes back to the start position set in the constructor.
           ballSprite.setX(100);
           ballSprite.setY(122);
           repaint();
    }

    public void stopGame(){
        ballImage=null;
        if(gt!=null){
            // gt is null until a shot has reached GameThread.
            gt.release();
        }
    }
    }
