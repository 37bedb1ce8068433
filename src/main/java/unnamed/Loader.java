/*
 * Loading screen shown between the menu and the game. begin() starts its thread, then builds a
 * paused NetCanvas for a new game or for the next level, chosen by the static mode that NetBall
 * sets first. The thread ticks every 500 ms, loading and repainting a row of icons that grows and
 * then restarts. On the eighth tick it calls NetBall.resumeGame(), which resumes and shows the
 * canvas stored in both gameCanvas and parent.gameCanvas. Key code -11 exits at any time.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Loader extends Canvas implements Runnable {
    public Loader(NetBall parent) {

        try {
            this.parent=parent;

            setFullScreenMode(true);
            imgs[0] = Image.createImage(bricks[0]);
			logo = Image.createImage("/pl.png");
        } catch (Exception e) {
        }

    }

    /**
     * The eighth pass, after seven 500 ms sleeps, ends the loop. That pass still loads an icon,
     * sleeps and repaints before the loop test stops it.
     */
    public void run() {
        boolean isRunning = true;

        while (isRunning) {
            try {
                count++;
                if (count == 8) {
                    isRunning = false;
                    setFullScreenMode(true);
                    thread = null;
                    System.gc();
                    resumeGame();

                }
                // Wrapping at 4 keeps index inside imgs and bricks. paint draws index icons, so
                // the row grows up to four and then starts again.
                if (index == 4) {
                    index = 0;
                }
                imgs[index] = Image.createImage(bricks[index]);

                Thread.sleep(500);
                repaint();
                index++;
            } catch (Exception e) {
            }
        }
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < index; i++) {
            // Icons sit 10 px apart from x=116.
            g.drawImage(imgs[i], 116 + i * 10, 102, Graphics.TOP|Graphics.LEFT);
        }
        g.drawImage(logo,20, 85,Graphics.TOP|Graphics.LEFT);

    }

    public void resumeGame() {
		parent.resumeGame();
    }

    /**
     * The old canvas's references are cleared and stopGame() is called before the new canvas is
     * allocated, so both are not held at once.
     */
    public void createGame() {
        if (gameCanvas != null) {
            gameCanvas.playerSprite = null;
            gameCanvas.net = null;
            gameCanvas.arrowSprite = null;
            gameCanvas.basketSprite = null;
            gameCanvas.ballSprite = null;
            gameCanvas.pointerSprite = null;
            gameCanvas.playerImage = null;
            gameCanvas.arrowImage = null;
            gameCanvas.ballImage = null;
            gameCanvas.pointerImage = null;
            gameCanvas.fullImage = null;
            gameCanvas.netImage = null;
            gameCanvas.background = null;
            gameCanvas.numberImages = null;
            gameCanvas.stopGame();

            gameCanvas = null;
            System.gc();
        }
        gameCanvas = new NetCanvas(parent);
        gameCanvas.levelGoals = parent.startGoals;
        gameCanvas.levelBalls = parent.startBalls;
        gameCanvas.goals = gameCanvas.levelGoals;
        gameCanvas.ballCount = gameCanvas.levelBalls;

        // The new canvas stays paused until the run loop reaches its eighth tick and
        // NetBall.resumeGame() resumes it.
        gameCanvas.pause();
        parent.gameCanvas = gameCanvas;
    }

    /**
     * Each level adds 2 to levelGoals and 3 to levelBalls, e.g. 2,3 then 4,6 then 6,9; the score
     * carries over through savedScore.
     */
    public void createNextLevel() {
        gameCanvas = new NetCanvas(parent);
        gameCanvas.levelGoals = parent.startGoals + 2;
        gameCanvas.levelBalls = parent.startBalls + 3;
        gameCanvas.goals = gameCanvas.levelGoals;
        gameCanvas.ballCount = gameCanvas.levelBalls;
        gameCanvas.score = parent.savedScore;

        gameCanvas.pause();

        parent.gameCanvas = gameCanvas;
    }

    /**
     * The thread starts before the canvas is built. With mode 0 neither branch runs and no canvas
     * is made. A Thread can be started only once, so each Loader can begin once;
     * NetBall.startLoader() makes a new one each time.
     */
    public void begin() {
        thread.start();

        if (mode == 1) {
            createGame();
        } else if (mode == 2) {
            createNextLevel();
        }
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -11) {
            parent.exit();
        }

    }

    public int index = 0;
    public NetBall parent;
    public NetCanvas gameCanvas;
    public Thread thread = new Thread(this);
    public String[] bricks = {"/ball.png", "/ball.png", "/ball.png", "/ball.png"};
    public Image[] imgs = new Image[4];
    public static int mode = 0;
    public Image logo; public int count =0;
}
