package MelnoVio;

import java.lang.reflect.Field;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import ValleTor.gameResources.Concept;

/**
 * Starts the game once per test run, as the phone does, through MicroEmulator's Headless. The
 * game's timers are stopped, so that tests drive the ticks themselves.
 */
public class Phone {

	static ApplicationMidlet midlet;
	static final Timer STOPPED = new Timer();

	public static synchronized ApplicationMidlet midlet() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet" });
			midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
			waitFor(MenuCanvas.class);
			STOPPED.cancel();
			GameCanvas gc = midlet.gameCanvas;
			Object[] owners = { gc, gc.gameBackground, gc.con.ship };
			for (int i = 0; i < owners.length; i++) {
				stop(owners[i]);
			}
			for (int i = 0; i < 20; i++) {
				stop(gc.con.bullet[i]);
			}
			stop(Concept.class, gc.con, "objEnemies");
			stop(Concept.class, gc.con, "objEnemyBombs");
		}
		return midlet;
	}

	public static GameCanvas game() throws Exception {
		return midlet().gameCanvas;
	}

	public static Concept concept() throws Exception {
		return game().con;
	}

	/** Plays from the ready banner, as a round is started from the menu. */
	public static GameCanvas newRound() throws Exception {
		midlet().StartGameScreen();
		waitFor(GameCanvas.class);
		return game();
	}

	public static Displayable waitFor(Class screen) throws Exception {
		Display display = Display.getDisplay(midlet);
		for (int i = 0; i < 200 && !screen.isInstance(display.getCurrent()); i++) {
			Thread.sleep(25);
		}
		return display.getCurrent();
	}

	public static Graphics graphics() {
		return Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT).getGraphics();
	}

	static void stop(Class owner, Object o, String arrayField) throws Exception {
		Field f = owner.getDeclaredField(arrayField);
		f.setAccessible(true);
		Object[] items = (Object[]) f.get(o);
		for (int i = 0; i < items.length; i++) {
			stop(items[i]);
		}
	}

	/** Cancels the object's AnimationTimer and leaves a stopped one, so none is started again. */
	static void stop(Object o) throws Exception {
		Field f = o.getClass().getDeclaredField("AnimationTimer");
		f.setAccessible(true);
		Timer t = (Timer) f.get(o);
		if (t != null) {
			t.cancel();
		}
		f.set(o, STOPPED);
	}
}
