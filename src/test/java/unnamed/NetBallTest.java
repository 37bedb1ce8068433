/*
 * Runs the game end to end in a headless MicroEmulator: start() launches it once, then each test
 * drives screens through raw key codes and commandAction and checks public fields, the stored high
 * score and the music player's state. Since the game changes screens from its own threads, the
 * helpers poll the current Displayable until the wanted class shows. All tests share the static
 * midlet, so one failure can leave later tests on the wrong screen.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator, as its host does, and plays it through its keys. The
 * tests run in name order and each goes on from the screen the one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetBallTest {
	/**
	 * Only valid after Headless.main has constructed the game, which fills DisplayHelper.midlet.
	 */
	static NetBall midlet;

	@BeforeClass
	public static void start() throws Exception {
		// Record stores live in memory, so a01 sees the initial score of 20; the system class
		// loader lets the cast below and the package-field access work.
		Headless.main(new String[]{"--rms","memory","--appclassloader","system","unnamed.NetBall"});
		midlet=(NetBall)a.DisplayHelper.midlet;
		waitFor(MenuList.class,5000);
	}

	static Displayable current() {
		// Read on every call, never cached, because game threads replace the screen.
		return Display.getDisplay(midlet).getCurrent();
	}

	static void waitUntil(String what,long ms,BooleanSupplier ok) throws InterruptedException {
		long end=System.currentTimeMillis()+ms;
		while(!ok.getAsBoolean() && System.currentTimeMillis()<end) Thread.sleep(50);
		// Checked once more after the loop, so a condition that turns true right at the deadline
		// still passes.
		assertTrue(what,ok.getAsBoolean());
	}

	static <T> T waitFor(Class<T> screen,long ms) throws InterruptedException {
		// The message names the screen actually shown.
		waitUntil(screen.getSimpleName()+" shown, not "+current(),ms,()->screen.isInstance(current()));
		return screen.cast(current());
	}

	static int storedHighScore() throws Exception {
		// false means a missing store throws instead of being created; record 1 holds the score as
		// one int.
		RecordStore rs=RecordStore.openRecordStore("HIGH SCORE",false);
		int score=new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))).readInt();
		rs.closeRecordStore();
		return score;
	}

	static int musicState() {
		// STARTED while the looping menu music plays, PREFETCHED once it is stopped.
		return midlet.menu.effects.player.getState();
	}

	/** Moves the menu cursor to the top, then down to entry and selects it. */
	static void openMenuEntry(int entry) throws InterruptedException {
		MenuList menu=waitFor(MenuList.class,1000);
		// Five ups reach entry 0 from any of the six entries, because the cursor stops at the
		// ends; -2 moves down and -5 selects.
		for(int i=0;i<5;i++) menu.keyPressed(-1);
		for(int i=0;i<entry;i++) menu.keyPressed(-2);
		menu.keyPressed(-5);
	}

	static NetCanvas newGame() throws InterruptedException {
		openMenuEntry(0);
		assertTrue(current() instanceof Loader);
		return waitFor(NetCanvas.class,6000);
	}

	/**
	 * Stops the canvas's threads, locks a centre aim at full power with two '3' presses, then lets
	 * the canvas's run() kick.
	 */
	static void centreShot(NetCanvas canvas) throws InterruptedException {
		// Lets the stopped threads finish before fields are set.
		canvas.pause();
		Thread.sleep(400);
		canvas.pointerX=14;
		canvas.numberIndex=4;
		canvas.keyPressed(51);
		// pause() cleared running, and a second '3' while paused does not kick (see a07).
		canvas.running=true;
		canvas.keyPressed(51);
		// run() animates the kick and settles its outcome.
		new Thread(canvas).start();
	}

	@Test
	public void a01_startUpReachesMenuWithHighScoreAndMusic() throws Exception {
		assertTrue(current() instanceof MenuList);
		assertEquals(20,storedHighScore());
		assertEquals(Player.STARTED,musicState());
	}

	@Test
	public void a02_menuCursorStopsAtEndsAndSelectOpensHelp() throws Exception {
		MenuList menu=(MenuList)current();
		menu.keyPressed(-1);
		assertEquals(0,menu.selectedMenu);
		// Entries are 12 pixels apart: entry 5 sits at 62 + 5 × 12 = 122.
		assertEquals(62,menu.pos_y);
		for(int i=0;i<7;i++) menu.keyPressed(-2);
		assertEquals(5,menu.selectedMenu);
		assertEquals(122,menu.pos_y);
		openMenuEntry(1);
		// -7 is the back key on most screens here.
		waitFor(help.class,1000).keyPressed(-7);
		waitFor(MenuList.class,1000);
	}

	@Test
	public void a03_newGameLoadsGameScreen() throws Exception {
		NetCanvas canvas=newGame();
		assertEquals(2,canvas.goals);
		assertEquals(3,canvas.ballCount);
		assertEquals(0,canvas.score);
	}

	@Test
	public void a04_threePressedAtOnceShootsAndCentreShotScores() throws Exception {
		NetCanvas canvas=(NetCanvas)current();
		canvas.keyPressed(51);
		// Compared with ==, so the canvas must assign these exact literals.
		assertTrue(canvas.direction,canvas.direction=="left" || canvas.direction=="center" || canvas.direction=="right");
		canvas.keyPressed(51);
		// This kick must miss: goals stays 2, and the assertion after centreShot expects 1.
		waitUntil("ball used",9000,()->canvas.ballCount==2 && !canvas.kicked);
		centreShot(canvas);
		waitUntil("goal scored",9000,()->canvas.goals==1 && !canvas.kicked);
		// 25 points per goal; balls went 3 → 2 → 1.
		assertEquals(25,canvas.score);
		assertEquals(1,canvas.ballCount);
	}

	@Test
	public void a05_lastGoalLoadsNextLevel() throws Exception {
		NetCanvas canvas=(NetCanvas)current();
		centreShot(canvas);
		// A new canvas instance marks the next level, not just a repaint.
		waitUntil("next level",15000,()->current() instanceof NetCanvas && current()!=canvas);
		NetCanvas next=(NetCanvas)current();
		assertEquals(4,next.goals);
		assertEquals(6,next.ballCount);
		// Two goals at 25 each.
		assertEquals(50,next.score);
		assertEquals(1,next.backgroundIndex);
	}

	@Test
	public void a06_ballsRunningOutEndGameAndOnlyBeatenHighScoreIsStored() throws Exception {
		NetCanvas canvas=(NetCanvas)current();
		// With no balls left, this kick ends the game.
		canvas.ballCount=0;
		centreShot(canvas);
		waitFor(Over.class,9000);
		highScoreScreen scores=waitFor(highScoreScreen.class,6000);
		// 50 + 25 = 75, which beats 20 and is saved.
		assertEquals(75,scores.score);
		assertEquals(75,storedHighScore());
		scores.keyPressed(-5);
		canvas=newGame();
		canvas.ballCount=0;
		centreShot(canvas);
		waitFor(Over.class,9000);
		// Only 25 this time, below 75, so the game returns to the menu without the score screen.
		waitFor(MenuList.class,6000);
		assertEquals(75,storedHighScore());
	}

	@Test
	public void a07_pauseStopsPointerAndResumeRestartsIt() throws Exception {
		NetCanvas canvas=newGame();
		canvas.commandAction(canvas.pause,canvas);
		Thread.sleep(400);
		int x=canvas.pointerX;
		Thread.sleep(700);
		// The pointer holds still for 700 ms while paused.
		assertEquals(x,canvas.pointerX);
		canvas.commandAction(canvas.resume,canvas);
		waitUntil("pointer moves",700,()->canvas.pointerX!=x);
		canvas.keyPressed(51);
		canvas.commandAction(canvas.pause,canvas);
		canvas.keyPressed(51);
		Thread.sleep(1000);
		// gt stays null until a kick starts.
		assertNull("no kick while paused",canvas.gt);
		canvas.commandAction(canvas.resume,canvas);
		// The direction locked before the pause survives, so one press kicks.
		canvas.keyPressed(51);
		waitUntil("kick after resume",1500,()->canvas.gt!=null);
	}

	@Test
	public void a08_rightSoftKeyInGameReturnsToMenu() throws Exception {
		((NetCanvas)current()).keyPressed(-7);
		waitFor(MenuList.class,1000);
	}

	@Test
	public void a09_highScoreScreenShowsStoredScore() throws Exception {
		openMenuEntry(2);
		highScoreScreen scores=waitFor(highScoreScreen.class,1000);
		assertEquals(storedHighScore(),scores.score);
		scores.keyPressed(-7);
		waitFor(MenuList.class,1000);
	}

	@Test
	public void a10_settingsTurnMusicOffAndOn() throws Exception {
		openMenuEntry(3);
		Settings settings=waitFor(Settings.class,1000);
		settings.keyPressed(-2);
		settings.keyPressed(-5);
		waitFor(MenuList.class,1000);
		// Down then select turns music off and stops the player.
		assertFalse(Settings.savedChoice);
		assertEquals(Player.PREFETCHED,musicState());
		openMenuEntry(3);
		settings=waitFor(Settings.class,1000);
		settings.keyPressed(-1);
		// Back after moving up discards the change; the next select keeps music off.
		settings.keyPressed(-7);
		waitFor(MenuList.class,1000);
		openMenuEntry(3);
		waitFor(Settings.class,1000).keyPressed(-5);
		waitFor(MenuList.class,1000);
		assertFalse(Settings.savedChoice);
		assertEquals(Player.PREFETCHED,musicState());
		openMenuEntry(3);
		settings=waitFor(Settings.class,1000);
		settings.keyPressed(-1);
		settings.keyPressed(-5);
		waitFor(MenuList.class,1000);
		// Up then select turns it back on and restarts the music.
		assertTrue(Settings.savedChoice);
		assertEquals(Player.STARTED,musicState());
	}

	@Test
	public void a11_aboutOpensAndReturns() throws Exception {
		openMenuEntry(4);
		waitFor(About.class,1000).keyPressed(-5);
		waitFor(MenuList.class,1000);
	}

	@Test
	public void a12_backgroundIndexWrapsAfterFifthLevel() throws Exception {
		// The fifth level's index wraps to 0 in both the canvas and the MIDlet.
		midlet.backgroundIndex=5;
		NetCanvas canvas=new NetCanvas(midlet);
		// The canvas is never shown, so its threads are halted.
		canvas.pause();
		assertEquals(0,canvas.backgroundIndex);
		assertEquals(0,midlet.backgroundIndex);
	}

	@Test
	public void a13_loaderPaintsOnlyLoadedIcons() throws Exception {
		// As run() leaves it after its first pass, before it loads the second icon.
		Loader loader=new Loader(midlet);
		loader.index=1;
		// Passes if painting an offscreen 176×220 image throws nothing.
		loader.paint(Image.createImage(176,220).getGraphics());
	}

	@Test
	public void a14_loadHighScoreCreatesMissingStore() throws Exception {
		RecordStore.deleteRecordStore("HIGH SCORE");
		// Returns 75, this run's best, not a fresh 20, and writes it to the recreated store.
		assertEquals(75,midlet.loadHighScore());
		assertEquals(75,storedHighScore());
	}

	@Test
	public void a15_exitStopsMusicAndEndsMidlet() throws Exception {
		// Taken before exit, which ends the MIDlet.
		Player music=midlet.menu.effects.player;
		openMenuEntry(5);
		assertNotEquals(Player.STARTED,music.getState());
		// A null context shows the emulator dropped the MIDlet.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
