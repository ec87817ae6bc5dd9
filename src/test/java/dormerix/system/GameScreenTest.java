/*
 * Boots GameManager in a headless emulator with in-memory record storage, then drives the shown
 * GameScreen through the display to check full-screen startup, drawing, pausing on hide and held
 * keys. All tests share the one screen and display set up in start, and the sleeps give the
 * emulator time to deliver show, hide and key events before each assertion.
 */
package dormerix.system;

import dormerix.a.GameManager;
import dormerix.b.DataStore;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.*;

public class GameScreenTest {

    static DisplayAccess display;
    static GameScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        // Memory storage keeps the test's record store off disk; the last argument names the
        // MIDlet class to run.
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "dormerix.a.GameManager" });
        // Waits for startApp to make the GameScreen current; the cast below fails if it has not
        // yet.
        Thread.sleep(1500);
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        screen = (GameScreen) display.getCurrent();
    }

    static void show(Displayable d) throws Exception {
        display.setCurrent(d);
        Thread.sleep(200);
    }

    @Test
    public void startsShownInFullScreen() {
        assertTrue(screen.isShown());
        assertTrue(display.isFullScreenMode());
        assertFalse(screen.firstShow);
    }

    @Test
    public void drawsToTheDisplay() {
        Graphics g = screen.getCanvasGraphics();
        g.setColor(0x00FF00);
        g.fillRect(0, 0, screen.getScreenWidth(), screen.getScreenHeight());
        screen.flushBuffer();
        Image image = Image.createImage(1, 1);
        display.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        // getRGB returns ARGB, so the opaque green fill reads back as 0xFF00FF00.
        assertEquals(0xFF00FF00, rgb[0]);
    }

    @Test
    public void hidingPausesUnlessAStoreIsOpenAndDropsHeldKeys() throws Exception {
        GameManager.state = 0;
        // While a store is open, hiding the screen must leave state at 0.
        DataStore.current = RecordStore.openRecordStore("save", true);
        show(new Form(""));
        assertEquals(0, GameManager.state);
        show(screen);
        DataStore.current = null;
        // FIRE is held when the screen hides; after the screen is shown again it must read as
        // released.
        display.keyPressed(screen.getKeyCode(Canvas.FIRE));
        show(new Form(""));
        assertEquals(3, GameManager.state);
        assertFalse(screen.isShown());
        assertTrue(GameScreen.wasHidden);
        show(screen);
        assertTrue(screen.isShown());
        assertFalse(screen.isFirePressed());
    }

    @Test
    public void keysAreHeldUntilReleased() throws Exception {
        display.keyPressed(screen.getKeyCode(Canvas.LEFT));
        // DOWN is pressed as well, to check that it sets none of right, up or fire.
        display.keyPressed(screen.getKeyCode(Canvas.DOWN));
        Thread.sleep(100);
        assertTrue(screen.isLeftPressed());
        assertFalse(screen.isRightPressed() || screen.isUpPressed() || screen.isFirePressed());
        display.keyReleased(screen.getKeyCode(Canvas.LEFT));
        Thread.sleep(100);
        assertFalse(screen.isLeftPressed());
    }
}
