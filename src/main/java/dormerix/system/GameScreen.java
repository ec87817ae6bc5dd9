/*
 * Wraps a full-screen GameCanvas and tracks four held keys (left, right, up, fire) as boolean
 * flags that the game polls through the is*Pressed getters. Key events are mapped to game actions,
 * and each press sets a flag that stays set until the matching release. When the screen is hidden,
 * the game is paused under some conditions, the player is stopped, every flag is cleared and the
 * static wasHidden flag is set.
 */
package dormerix.system;

import dormerix.a.GameManager;
import dormerix.b.DataStore;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameScreen extends GameCanvas {

    public boolean firstShow = true, shown = true;
    protected boolean leftPressed = false, rightPressed = false, firePressed = false, upPressed = false;
    public boolean busy = false;
    public static boolean wasHidden = false;
    
    public GameScreen() {
        super(false);
        setFullScreenMode( false );
        setFullScreenMode( true );
        // Pointer support is stored in a static field on GameManager, so other game code can read
        // it without a reference to this canvas.
        GameManager.hasPointer = hasPointerEvents();
    }
    
    protected void hideNotify() {
        this.shown = false;
        // pause unless already in state 3 or something is currently active
        if ( GameManager.state != 3 && DataStore.getCurrent() == null)
            GameManager.pause();
        GameManager.onHide();
        // Clearing the flags here means a key that was held when the screen was hidden does not
        // still read as pressed when it is shown again.
        rightPressed = false;
        leftPressed = false;
        firePressed = false;
        upPressed = false;
        if ( GameManager.player != null )
            GameManager.player.stop();
        // This flag is static, so it is shared by every instance, and nothing in this class resets
        // it.
        wasHidden = true;
    }
   
    protected void showNotify() 
    {
        this.shown = true;       
        GameManager.onShow();
        // This stays true only until the first showNotify call.
        this.firstShow = false;
    }

    public final int getScreenHeight() {
        return getHeight();
    }

    public final int getScreenWidth() {
        return getWidth();
    }

    public final Graphics getCanvasGraphics() {
        return getGraphics();
    }

    public final void flushBuffer() {
        super.flushGraphics();
    }

    public final boolean isFirePressed() {
        if (firePressed)
            return true;
        else
            return false;   

    }

    public final boolean isUpPressed() {
        if (upPressed)
            return true;
        else
            return false;   

    }

    public final boolean isLeftPressed() {
        if (leftPressed)
            return true;
        else
            return false;   

    }

    public final boolean isRightPressed() {
        if (rightPressed)
            return true;
        else
            return false;   
    }

    public boolean isShown() {
        return super.isShown();
    }

    public int getGameAction(int keyCode) {
        return super.getGameAction(keyCode);
    }

    protected void keyPressed(int keyCode) {
        // For a key with no game action, getGameAction returns 0, which matches no branch in
        // setKey.
        setKey(getGameAction(keyCode), true);
    }

    protected void keyReleased(int keyCode) {
        setKey(getGameAction(keyCode), false);
    }

    /**
     * Any other action, such as DOWN, is ignored.
     */
    private void setKey(int action, boolean pressed) {
        if (action == Canvas.LEFT)
            leftPressed = pressed;
        else if (action == Canvas.RIGHT)
            rightPressed = pressed;
        else if (action == Canvas.UP)
            upPressed = pressed;
        else if (action == Canvas.FIRE)
            firePressed = pressed;
    }
    
}
