package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game-over animation: two frames alternate every 300 ms, 12 frames in all, about 3.6 s. It then
 * saves the score with netBall.saveHighScore only when it beats netBall.highScore, and picks the
 * next call by that comparison.
 */
public class Over extends Canvas implements Runnable{

  public NetBall netBall;
  public String[] frames={"/g1.png","/g2.png"};
  public Image image;
  public int count=0;
  public int frame=0;
  public int height,width;
  public Thread thread=new Thread(this);

  public Over(NetBall game ){
    try{
      width=getWidth();
      height=getHeight();
      setFullScreenMode(true);
      netBall=game;
      image=Image.createImage(frames[0]);
      
    }catch(Exception e){
      System.out.println("Image Problem");
    }
    thread.start();
  }

  public void paint(Graphics g){

    g.setColor(0, 0, 0);
    g.fillRect(0, 0, width, height);
    g.drawImage(image,15,50,Graphics.TOP|Graphics.LEFT);
  }

  public void run(){
    try{
        while(count<12){
          // Wrapping at 2 makes the frames alternate 0, 1.
          if(frame>=2){
            frame=0;
          }
          image=Image.createImage(frames[frame]);
          repaint();
		  Thread.sleep(300);
          count++;
          frame++;
        }
      }catch(Exception e){
          System.out.println("Exception");
      }
	  if(netBall.gameCanvas.score>netBall.highScore){
	  netBall.saveHighScore(netBall.gameCanvas.score);
      netBall.showHighScores();}else{
      netBall.returnToMenu();
	  }
    }

public void keyPressed(int keyCode){
            if (keyCode==-11){
                netBall.exit();

            }
}
}
