package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Menu music: play() plays /name.mid over and over, stop() stops it. The Player is built once.
 */
public class Effects {
	public Effects(String name) {
		this.name=name;
	}

	public void play() {
		try {
			if(player==null) {
				player=Manager.createPlayer(getClass().getResourceAsStream("/"+name+".mid"),"audio/midi");
				player.setLoopCount(-1);
			}
			player.start();
		} catch(Exception e) {}
	}

	public void stop() {
		try {
			player.stop();
		} catch(Exception e) {}
	}

	public String name;
	public Player player;
}
