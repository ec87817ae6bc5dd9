/*
 * Wraps a media Player so callers can stop it without handling MediaException, which stop
 * swallows.
 */
package dormerix.a;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundPlayer {

    private Player player;

    public SoundPlayer(Player player) {
        this.player = player;
    }

    public void stop() {
        try {
            player.stop();
        } catch (MediaException e) {
        }
    }
}
