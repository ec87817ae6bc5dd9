/*
 * Launches the game as a MIDlet and keeps static state shared with other classes: startApp shows
 * one GameScreen, pause and pauseApp set state to 3, and onShow flushes the screen's buffer once
 * it has been shown before.
 */
package dormerix.a;

import dormerix.system.GameScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameManager extends MIDlet {

    public static boolean hasPointer;
    public static int state;
    public static SoundPlayer player;
    static GameScreen screen;

    protected void startApp() {
        // Created only once, so a resume after pauseApp shows the same screen instead of a fresh
        // one.
        if (screen == null)
            screen = new GameScreen();
        Display.getDisplay(this).setCurrent(screen);
    }

    protected void pauseApp() {
        pause();
    }

    protected void destroyApp(boolean unconditional) {
    }

    public static void pause() {
        state = 3;
    }

    public static void onShow() {
        if (!screen.firstShow)
            screen.flushBuffer();
    }

    public static void onHide() {
    }
}
