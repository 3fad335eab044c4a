package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * Shown while the game loads. run sets the screen size in Constants first, since the other
 * classes copy it when created, then builds the screens and shows the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

	public static Image back;
	ApplicationMidlet AppMidlet;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		AppMidlet = appMidlet;
		setFullScreenMode(true);
	}

	public void run() {
		Constants.CANVAS_WIDTH = getWidth();
		Constants.CANVAS_HEIGHT = getHeight();
		try {
			back = scaleImage(Image.createImage("/res/back.png"), 30, 30);
		} catch (Exception e) {
		}
		AppMidlet.gameCanvas = new GameCanvas(AppMidlet);
		AppMidlet.menuCanvas = new MenuCanvas(AppMidlet);
		new GetAddsData(AppMidlet, Constants.MLID, Constants.CANVAS_WIDTH, 50,
				AppMidlet.gameCanvas, Constants.AppStore, "false").getAdsBannerInThread();
		AppMidlet.StartMenuScreen();
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2,
				Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * A w x h copy of img, nearest pixel, alpha kept.
	 */
	public static Image scaleImage(Image img, int w, int h) {
		int srcW = img.getWidth();
		int srcH = img.getHeight();
		int[] src = new int[srcW * srcH];
		img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
		int[] dst = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				dst[y * w + x] = src[(y * srcH / h) * srcW + x * srcW / w];
			}
		}
		return Image.createRGBImage(dst, w, h, true);
	}
}
