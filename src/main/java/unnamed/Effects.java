package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Menu music: a() plays /name.mid over and over, b() stops it. The Player is built once.
 */
public class Effects {
	public Effects(String name) {
		this.name=name;
	}

	public void a() {
		try {
			if(player==null) {
				player=Manager.createPlayer(getClass().getResourceAsStream("/"+name+".mid"),"audio/midi");
				player.setLoopCount(-1);
			}
			player.start();
		} catch(Exception e) {}
	}

	public void b() {
		try {
			player.stop();
		} catch(Exception e) {}
	}

	public String name;
	public Player player;
}
