package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts. The first startApp shows the loading screen, which builds the
 * other screens; a later startApp, after pauseApp, keeps them.
 */
public class ApplicationMidlet extends MIDlet {

	/**
	 * The id sent to the ad library.
	 */
	public static final String App_ID = "tankgame";

	LoadingCanvas loadingCanvas;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	protected void startApp() {
		if (loadingCanvas == null) {
			loadingCanvas = new LoadingCanvas(this);
			Display.getDisplay(this).setCurrent(loadingCanvas);
			new Thread(loadingCanvas).start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void StartMenuScreen() {
		Display.getDisplay(this).setCurrent(menuCanvas);
	}

	public void StartGameScreen() {
		gameCanvas.SetInitialValue();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
}
