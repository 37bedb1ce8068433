/*
 * Lets the player pick between two options and, on confirm, turns menu effects on or off. UP and
 * DOWN swap the two option images so dd1 sits on the highlighted row. The soft keys -6 or -5 copy
 * selected into savedChoice, call startEffects or stopEffects on netBall.menu and return to the
 * menu, and -7 goes back to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Two-option toggle. Both fields are static, so they outlive this screen. savedChoice picks the
 * starting highlight, and selected holds the pending choice, which starts from it. dd1 marks the
 * highlighted option.
 */
public class Settings extends Canvas {

    public NetBall netBall;
    public NetSprite sprite;
    public Image settingImage;

    public Image option1Image;
    public Image option2Image;

    public static boolean savedChoice=true;
    public static boolean selected=true;

    public Settings(NetBall netBall){
        this.netBall=netBall;
        // Copying the stored choice here means a highlight moved on an earlier visit without
        // confirming is dropped.
        selected=savedChoice;
        setFullScreenMode(true);
        try {
            //sprites
            settingImage=Image.createImage("/setting.png");
            sprite=new NetSprite(Image.createImage("/setting.png"));
            // dd1 goes on the top row when savedChoice is true and on the bottom row otherwise, so
            // the highlight opens on the stored option.
            if(savedChoice){
                option1Image=Image.createImage("/dd1.png");
                option2Image=Image.createImage("/dd2.png");
            }else{
                option1Image=Image.createImage("/dd2.png");
                option2Image=Image.createImage("/dd1.png");
            }
            
            sprite.setX(0);
            sprite.setY(0);
        }catch(Exception e){}
    }

    public void paint(Graphics g){
        g.setColor(0,0,0);
        sprite.draw(g);
        g.drawImage(option1Image,73,99,Graphics.TOP|Graphics.LEFT);
        g.drawImage(option2Image,73,133,Graphics.TOP|Graphics.LEFT);
    }

    public void keyPressed(int keyCode){
        try{
            // getGameAction maps device-specific key codes to UP and DOWN, so arrow-style keys
            // move the highlight whatever their raw code.
            int gameAction=getGameAction(keyCode);

            if(keyCode==-7){
                System.gc();
                netBall.returnToMenu();
            }

            if(keyCode==-11){
                netBall.exit();
            }

            // UP and DOWN only move the highlight and change nothing stored.
            if(gameAction==UP){
                selected=true;
                option1Image=Image.createImage("/dd1.png");
                option2Image=Image.createImage("/dd2.png");
                repaint();
            }else if(gameAction==DOWN){
                selected=false;
                option1Image=Image.createImage("/dd2.png");
                option2Image=Image.createImage("/dd1.png");
                repaint();
            }else if(keyCode==-6 || keyCode==-5){
                // The choice is stored only here, on -6 or -5.
                savedChoice=selected;
                if (!selected){
                    // The top option (true) turns the menu effects on and the bottom one turns
                    // them off.
                    netBall.menu.stopEffects();
                    
                }else{
                    netBall.menu.startEffects();
                    
                }
               System.gc();
                netBall.returnToMenu();

            }
        }catch(Exception e){}

    }
}
