package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The page after game over: the round's score, the best score and a Play Again line. GameCanvas
 * draws the background, the ad banners and the back button around it.
 */
public class DrawResultPage {

	GameCanvas GC;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font resultFont = GameCanvas.ScreenFont;
	int lineH = resultFont.getHeight() + 5;
	int playAgainY = screenH / 2 + lineH;

	public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
		this.GC = GC;
		AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		g.setFont(resultFont);
		g.setColor(25, 25, 25);
		g.drawString("SCORE :" + ((int) GameCanvas.score), screenW / 2, screenH / 2 - 2 * lineH,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("BEST :" + ((int) GameCanvas.MAXscore), screenW / 2, screenH / 2 - lineH,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Play Again", screenW / 2, playAgainY, Graphics.TOP | Graphics.HCENTER);
		g.setColor(246, 234, 46);
		g.fillRect(screenW / 2 - resultFont.stringWidth("Play Again") / 2,
				playAgainY + resultFont.getHeight(), resultFont.stringWidth("Play Again"), 2);
	}

	/**
	 * OK plays again; the right soft key goes to the menu, as the back button does.
	 */
	void keyPressed(int keyCode) {
		if (keyCode == Constants.OK_KEY) {
			GC.SetInitialValue();
		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			GC.HandleRightSoft();
		}
	}

	void pointerReleased(int x, int y) {
		if (y >= playAgainY && y < playAgainY + lineH) {
			GC.SetInitialValue();
		}
	}
}
