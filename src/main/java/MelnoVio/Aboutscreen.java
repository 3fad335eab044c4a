/*
 * Shows a static about page (title, version and credit lines, a privacy-policy line and a back
 * image) and lets the user pick one of up to three targets: the top ad (0), the privacy link (1)
 * and the bottom ad (MaxItem+1). Key presses move SelectedItem within the bounds set by
 * selectedMenuMinMaxValue, and OK opens the URL for that item through the midlet's
 * platformRequest. Touch works in two steps: a press picks an item by screen zone, and a release
 * inside a zone sends OK. Layout, ad images and URLs come from the shared MenuCanvas, whose
 * AdsHeightDisplacement shifts the top items up and the bottom items down. The right soft key or a
 * tap on the back image sets MC.Currentscreen back to MC.MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	public MenuCanvas MC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font Aboutfont = Font
			.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * SelectedItem starts on the privacy link (1); MaxItem is the index just below the bottom ad,
	 * so the bottom ad is item 2.
	 */
	int SelectedItem = 1, MaxItem = 1, selectedMenuMinValue,
			selectedMenuMaxValue;

	/**
	 * Entry 0 allows the top ad as item 0 and entry 1 allows the bottom ad as item MaxItem+1, by
	 * way of the bounds computed below.
	 */
	boolean[] isAdsOn;

	public Aboutscreen(MenuCanvas MC) {
		this.MC = MC;
		isAdsOn = new boolean[] { true, true };
		// Sets the bounds before any input arrives; without it both bounds stay 0 and up or down
		// would always snap SelectedItem to 0.
		selectedMenuMinMaxValue();
	}

	/**
	 * With both isAdsOn entries true, the range is 0..2. Rerun this if isAdsOn or MaxItem changes.
	 */
	void selectedMenuMinMaxValue() {
		if (isAdsOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAdsOn[1]) {
			selectedMenuMaxValue = MaxItem + 1;
		} else {
			selectedMenuMaxValue = MaxItem ;
		}
	}

	void draw(Graphics g) {
		g.setColor(25, 25, 25);
		g.setFont(Aboutfont);
		// Text lines start at y = 55 and step by font height + 5, so a 15 px font puts the five
		// lines at 55, 75, 95, 115 and 135, each raised by AdsHeightDisplacement.
		g.drawString("Savior", screenW / 2, 5 * 11 - MC.AdsHeightDisplacement,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Of Jungle", screenW / 2, 5 * 11 + Aboutfont.getHeight()
				+ 5 - MC.AdsHeightDisplacement, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Version: 1.0.0", screenW / 2, 5 * 11 + 2
				* (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Developed By:", screenW / 2, 5 * 11 + 3
				* (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Bright Pixel Studio", screenW / 2, 5 * 11 + 4
				* (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);

		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);
		drawBack(g);
	}

	private void drawHyperLink(Graphics g) {

		g.setColor(25, 25, 25);
		// The link's top sits one text line (font height + 5) above the 50 px bottom ad band,
		// which is the zone calculateSelectionitem treats as item 1.
		g.drawString("Read Privacy policy", screenW / 2, screenH - 50
				- (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement,
				Graphics.TOP | Graphics.HCENTER);
	}

	private void drawAdd(Graphics g) {

		try {
			// Draws a 2 px highlight: yellow under the top band for item 0 and yellow above the
			// bottom band for item MaxItem+1, but only while that ad image is loaded; in every
			// other case the link text is underlined. Any exception here is swallowed, so a failed
			// highlight just leaves no bar.
			if (MC.addImg != null && SelectedItem == 0) {

				g.setColor(246, 234, 46);
				g.fillRect(0, 50 - MC.AdsHeightDisplacement,
						screenW, 2);
			} else if (MC.addImg1 != null
					&& SelectedItem == MaxItem + 1) {

				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - 50 - 2
						+ MC.AdsHeightDisplacement, screenW, 2);
			} else {
				// No colour is set in this branch, so the underline takes the dark grey that
				// drawHyperLink set earlier in draw; changing the draw order would change its
				// colour.
				g.fillRect( screenW / 2
						- Aboutfont.stringWidth("Read Privacy policy") / 2,
						screenH - 50 - 5 + MC.AdsHeightDisplacement,
						Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
		} catch (Exception e) {

		}
	}

	void drawBack(Graphics g) {
		// The top-left anchor with the offsets subtracted puts the back image flush in the
		// bottom-right corner, which is the zone pointerReleased checks for going back.
		g.drawImage(LoadingCanvas.back, screenW
				- LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP
				| Graphics.LEFT);
	}

	void loadImage() {

	}

	protected void keyPressed(int keyPressed) {
		switch (keyPressed) {

		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;

		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;

		case Constants.OK_KEY:
			HandleOKKey();
			break;

		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;

		default:
			break;
		}
	}

	private void HandleUp() {
		// Wraps around: with bounds 0..2, up from 0 goes to 2 and down from 2 goes to 0.
		SelectedItem--;
		if (SelectedItem < selectedMenuMinValue) {
			SelectedItem = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {
		SelectedItem++;
		if (SelectedItem > selectedMenuMaxValue) {
			SelectedItem = selectedMenuMinValue;
		}
	}

	private void HandleOKKey() {
		// Each target opens its own URL; if platformRequest throws, the error is only printed and
		// the screen stays as it is.
		if (SelectedItem == 0) {
			try {
				MC.AppMidlet.platformRequest(MC.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} 
		else if(SelectedItem == 1)
		{
			try {
				MC.AppMidlet.platformRequest(Constants.HyperLink);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if (SelectedItem == MaxItem + 1) {
			try {
				MC.AppMidlet.platformRequest(MC.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}

	}

	private void HandleLeft() {

	}

	private void HandleRight() {
		// The right soft key always leaves for the main menu screen, whatever item is selected.
		MC.Currentscreen = MC.MScreen;
	}

	/**
	 * Zones: above 50 (less displacement) is the top ad, the last 50 px (less displacement) are the
	 * bottom ad, and one text line above that is the link. The bottom ad sets 2 directly, which
	 * equals MaxItem+1 only while MaxItem is 1.
	 */
	void calculateSelectionitem(int x, int y) {
		// A tap in the middle region matches none of the branches and leaves SelectedItem
		// unchanged.
		if (y < 50 - MC.AdsHeightDisplacement) {
			System.out.println("Top ADS");
			SelectedItem = 0;
		} else if (y >= screenH - 50 + MC.AdsHeightDisplacement) {
			System.out.println("Bottum ADS");
			SelectedItem = 2;
		} else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement
				&& y < screenH - 50 + MC.AdsHeightDisplacement) {
			System.out.println("HyperLink");
			SelectedItem = 1;
		}
	}

	protected void pointerPressed(int x, int y) {
		// A press only selects an item; the action happens on release, which sends OK for whatever
		// the press selected.
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) {
		// Covers the bottom 50 px band minus the back-image rectangle. With screen 240x320 and a
		// 40x40 back image, OK fires for any x at y 271..279 and for x 1..199 at y 271..319.
		// Unlike the press zones, this band ignores AdsHeightDisplacement.
		if ((x > 0 && x < screenW) && (y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) ||
				((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - 50 && y < screenH))) {
			keyPressed(Constants.OK_KEY);
		}else if(y >= screenH - 50 - (Aboutfont.getHeight() + 5)
				&& y < screenH - 50){
			keyPressed(Constants.OK_KEY);
		}else if((x > 0 && x < screenW) && (y > 0 && y <  50 - MC.AdsHeightDisplacement)){
			keyPressed(Constants.OK_KEY);
		}
		else if(x> (screenW-LoadingCanvas.back.getWidth()) && y>screenH-LoadingCanvas.back.getHeight() )
		{
			// Reached only when no earlier zone matched, so the bottom-right back-image corner
			// returns to the main menu.
			MC.Currentscreen = MC.MScreen;
		}
	}

	protected void pointerDragged(int x, int y) {

	}

}
