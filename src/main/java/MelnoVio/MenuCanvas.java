package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu. Selectable rows are 0 = top ad, 1 = Play, 2 = About, MaxItem+1 (3) = bottom ad.
 * While the About screen is shown, input goes to its Aboutscreen.
 */
public class MenuCanvas extends Canvas {

	public static Image addImg, addImg1;
	public static String addURL, addURL1;

	public int AdsHeightDisplacement = GameCanvas.AdsHeightDisplacement;
	public ApplicationMidlet AppMidlet;
	public int MScreen = 1, AScreen = 2, Currentscreen = MScreen;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font menuFont = GameCanvas.ScreenFont;
	String[] items = { "Play", "About" };
	int SelectedItem = 1, MaxItem = 2;
	int itemH = menuFont.getHeight() + 5;
	Aboutscreen about;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		AppMidlet = appMidlet;
		setFullScreenMode(true);
		about = new Aboutscreen(this);
	}

	/**
	 * Top of the line of row 1..MaxItem; the lines sit one above the other around the middle.
	 */
	int itemY(int row) {
		return screenH / 2 + (row - 2) * itemH;
	}

	protected void paint(Graphics g) {
		g.setColor(200, 200, 200);
		g.fillRect(0, 0, screenW, screenH);
		// The banners are placed as GameCanvas.drawAdd places them.
		if (addImg1 != null) {
			g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
		}
		if (addImg != null) {
			g.drawImage(addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
		}
		if (Currentscreen == AScreen) {
			about.draw(g);
		} else {
			drawMenu(g);
		}
	}

	void drawMenu(Graphics g) {
		g.setFont(menuFont);
		for (int i = 1; i <= MaxItem; i++) {
			g.setColor(25, 25, 25);
			g.drawString(items[i - 1], screenW / 2, itemY(i), Graphics.TOP | Graphics.HCENTER);
			if (SelectedItem == i) {
				int w = menuFont.stringWidth(items[i - 1]);
				g.setColor(246, 234, 46);
				g.fillRect(screenW / 2 - w / 2, itemY(i) + menuFont.getHeight(), w, 2);
			}
		}
		g.setColor(246, 234, 46);
		if (SelectedItem == 0) {
			g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
		} else if (SelectedItem == MaxItem + 1) {
			g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
		}
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == AScreen) {
			about.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case Constants.UP_KEY:
				SelectedItem--;
				if (SelectedItem < 0) {
					SelectedItem = MaxItem + 1;
				}
				break;
			case Constants.DOWN_KEY:
				SelectedItem++;
				if (SelectedItem > MaxItem + 1) {
					SelectedItem = 0;
				}
				break;
			case Constants.OK_KEY:
				HandleOKKey();
				break;
			default:
				break;
			}
		}
		repaint();
	}

	private void HandleOKKey() {
		if (SelectedItem == 1) {
			AppMidlet.StartGameScreen();
		} else if (SelectedItem == 2) {
			Currentscreen = AScreen;
		} else {
			// Failures to open a URL are only logged, as in Aboutscreen.
			try {
				AppMidlet.platformRequest(SelectedItem == 0 ? addURL : addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
	}

	/**
	 * A tap on an item's line or in an ad band selects that row and does it.
	 */
	protected void pointerPressed(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerPressed(x, y);
		} else {
			int row = -1;
			if (y < 50 - AdsHeightDisplacement) {
				row = 0;
			} else if (y >= screenH - 50 + AdsHeightDisplacement) {
				row = MaxItem + 1;
			} else if (y >= itemY(1) && y < itemY(MaxItem + 1)) {
				row = 1 + (y - itemY(1)) / itemH;
			}
			if (row >= 0) {
				SelectedItem = row;
				HandleOKKey();
			}
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerReleased(x, y);
		}
		repaint();
	}
}
