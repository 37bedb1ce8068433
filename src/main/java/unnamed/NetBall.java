/*
 * MIDlet that moves the player between screens. startApp shows Logo, which hands over to the
 * splash screen. Menu choices open help, scores, settings or about, or start a game through a
 * fresh Loader that builds a NetCanvas and shows it via resumeGame. GameThread writes savedScore,
 * backgroundIndex and the start counts here before asking for the next level. The high score is
 * kept as one int in record 1 of the HIGH SCORE record store.
 */
package unnamed;

import a.DisplayHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class NetBall extends MIDlet
{
  public NetBall(){
	  // Set in the constructor so DisplayHelper has the MIDlet before startApp runs.
	  DisplayHelper.midlet=this;
	   
  }

  private boolean initialized;
  private boolean menuCreated; 

  /**
   * highScore 20 is the value written to the store when loadHighScore finds none.
   */
  public void initValues()
  {
	menuCreated=false;
	mode=0;
	highScore=20;
	startGoals=2;
	startBalls=3; 
  }
  
  /**
   * Defaults are set only once. The score load and the logo happen only while DisplayHelper.getCurrent
   * returns null for the display.
   */
  public void launch(){
	if(!initialized){
      initialized=true;
      initValues();
    }
    if(DisplayHelper.getCurrent(Display.getDisplay(this))==null){
	  loadHighScore();
      DisplayHelper.setCurrent(Display.getDisplay(this),new Logo(this)); 
    }
  }
  public void startApp() {
    launch();
  }
  public void pauseApp(){
  }
  public void destroyApp(boolean unconditional){
    DisplayHelper.notifyDestroyed();
  }
  
  public void showAbout(){
	DisplayHelper.setCurrent(Display.getDisplay(this),new About(this));
  }
  
  public void showSettings()
  {
  	DisplayHelper.setCurrent(Display.getDisplay(this), new Settings(this));
  }
  
  /**
   * The menu is built once and reused, but its sound is restarted on each call.
   */
  public void showMenu(){
	createMenu();
	menu.startEffects();
	DisplayHelper.setCurrent(Display.getDisplay(this),menu);
  }
  
  private synchronized void createMenu(){
    if(!menuCreated){
      menu=new MenuList(this);
      menuCreated=true;
    }
  } 
  
  /**
   * MenuList calls startLoader() just before this, so loader is the new Loader. The static
   * Loader.mode tells begin() which canvas to build.
   */
  public void startNewGame()
  {
    Loader.mode=1;
  	loader.begin();
  }
  
    public void startNextLevel()
  {
    Loader.mode=2;
  	loader.begin();
  }

  public void exit(){
	if(menu!=null) menu.stopEffects();
	destroyApp(true);
    DisplayHelper.notifyDestroyed();
  }
  public void returnToMenu(){
	DisplayHelper.setCurrent(Display.getDisplay(this),menu);
	System.gc();
  }
  
  public void showHelp(){
	DisplayHelper.setCurrent(Display.getDisplay(this),new help(this));
  }
  
  public void showHighScores(){
	DisplayHelper.setCurrent(Display.getDisplay(this),new highScoreScreen(this));
  }

  public void resumeMenu(){
    DisplayHelper.setCurrent(Display.getDisplay(this),menu);
  }
  
  /**
   * Resumes through loader.gameCanvas but displays gameCanvas; Loader sets both to the same canvas
   * when it builds one.
   */
  public void resumeGame()
  {
     loader.gameCanvas.resume();
     DisplayHelper.setCurrent(Display.getDisplay(this),gameCanvas);
  }

  public void startLoader()
  {
  	loader = new Loader(this);
  	DisplayHelper.setCurrent(Display.getDisplay(this),loader);
  }
  public void showSplashScreen()
  {
  	DisplayHelper.setCurrent(Display.getDisplay(this),new SplashScreen(this));
  }
  
  public void showGameOver()
  {
  	DisplayHelper.setCurrent(Display.getDisplay(this),new Over(this));
  }
  
 

  /**
   * The store is opened without creating it. When it or record 1 is missing, the catch writes the
   * current highScore, so the first run stores 20 and later loads find it. closeRecordStore is
   * guarded because rs may still be null.
   */
  public int loadHighScore()
  {
  			RecordStore rs = null;
			ByteArrayInputStream bais = null;
			DataInputStream dis = null;
			try {
				// open
				rs = RecordStore.openRecordStore("HIGH SCORE", false);
				// get
				byte[] rd = rs.getRecord(1);
				bais = new ByteArrayInputStream(rd);
				dis = new DataInputStream(bais);
				// store data into local variables
				highScore = dis.readInt();
				bais.close();
				dis.close();
			} catch (Exception e) {
				saveHighScore(highScore);
			} finally {
				try { rs.closeRecordStore(); } catch (Exception e) {}
			}
			return highScore;
  
  }
  
  /**
   * An empty store gets its first record added; otherwise record 1 is overwritten. Failures are
   * ignored.
   */
  public void saveHighScore(int score)
  {
  			RecordStore rs = null;
			ByteArrayOutputStream baos = null;
			DataOutputStream dos = null;
			try {
				// create or open data store
				rs = RecordStore.openRecordStore("HIGH SCORE", true);
				baos = new ByteArrayOutputStream();
				dos = new DataOutputStream(baos);
	
				// store the score
				dos.writeInt(score);
	
				// convert to byte array
				byte[] rd = baos.toByteArray();
	
				// check to see if this is the first time the game is playing
				// if so add record, if not replace record (there is only 1 record)
				if (rs.getNumRecords() == 0) {
					rs.addRecord(rd, 0, rd.length);
					baos.close();
					dos.close();
				} else {
					rs.setRecord(1, rd, 0, rd.length);// there is only record 1
					baos.close();
					dos.close();
				}
			} catch (Exception e) {
				
			} finally {
				try { rs.closeRecordStore(); } catch (Exception e) {}
			}
  }
  
  public int savedScore, highScore;
  public NetCanvas gameCanvas;
  public MenuList menu;
  public Loader loader;
  public int mode;
  public int backgroundIndex;
  public int startGoals, startBalls;
  

}
