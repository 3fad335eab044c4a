package MelnoVio;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;

/**
 * Starts the game once per test run, as the phone does, through MicroEmulator's Headless. The
 * game's timers are stopped, so that tests drive the ticks themselves, and the game is played
 * while the menu is on screen, so that no paint of the phone's runs beside a test's.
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
			for (int i = 0; i < 200 && (MenuCanvas.addImg == null || FullScreenAd.addImg == null); i++) {
				Thread.sleep(25);
			}
			STOPPED.cancel();
			GameCanvas gc = midlet.gameCanvas;
			stop(gc);
			stop(gc.gameBackground);
			stop(gc.con.ship);
			for (int i = 0; i < 20; i++) {
				stop(gc.con.bullet[i]);
			}
			stopAll(gc.con, "objEnemies");
			stopAll(gc.con, "objEnemyBombs");
		}
		return midlet;
	}

	public static GameCanvas game() throws Exception {
		return midlet().gameCanvas;
	}

	public static Concept concept() throws Exception {
		return game().con;
	}

	public static FullScreenAd fsa() throws Exception {
		return game().fsa;
	}

	public static Background background() throws Exception {
		return game().gameBackground;
	}

	/** A new round on its ready banner, as Play Again starts one. */
	public static GameCanvas newRound() throws Exception {
		game().SetInitialValue();
		return game();
	}

	/** A new round, played once the ready delay has passed, with its first frame drawn. */
	public static GameCanvas play() throws Exception {
		GameCanvas gc = newRound();
		ticks(new AnimationGame(gc), 1500 / GameCanvas.gameTimerSpeed);
		gc.paint(graphics());
		return gc;
	}

	public static void ticks(TimerTask ticks, int n) {
		for (int i = 0; i < n; i++) {
			ticks.run();
		}
	}

	public static void key(int keyCode) throws Exception {
		game().keyPressed(keyCode);
	}

	public static void release(int keyCode) throws Exception {
		game().keyReleased(keyCode);
	}

	public static void tap(int x, int y) throws Exception {
		game().pointerPressed(x, y);
		game().pointerReleased(x, y);
	}

	/** Waits for the phone to show a screen, then for the events it queued on the way. */
	public static Object waitFor(Class screen) throws Exception {
		Display display = Display.getDisplay(midlet);
		for (int i = 0; i < 200 && !screen.isInstance(display.getCurrent()); i++) {
			Thread.sleep(25);
		}
		final CountDownLatch done = new CountDownLatch(1);
		display.callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		done.await(5, TimeUnit.SECONDS);
		return display.getCurrent();
	}

	public static Vector ad(Image img, String url) {
		Vector ad = new Vector();
		ad.addElement(img);
		ad.addElement(url);
		return ad;
	}

	public static Graphics graphics() {
		return Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT).getGraphics();
	}

	static void stopAll(Concept con, String arrayField) throws Exception {
		Field f = Concept.class.getDeclaredField(arrayField);
		f.setAccessible(true);
		Object[] items = (Object[]) f.get(con);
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
