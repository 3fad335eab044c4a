/*
 * Checks the page after game over: OK, or a tap on Play Again, starts a new round, a tap elsewhere
 * keeps the page, and the right soft key goes to the menu.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResultPageTest {

	static GameCanvas roundOver() throws Exception {
		GameCanvas gc = Phone.game();
		gc.gameOver();
		// changeScreen brings the page up at once, without the game-over ticks.
		gc.changeScreen();
		gc.paint(Phone.graphics());
		return gc;
	}

	@Test
	public void okOrATapOnPlayAgainStartsANewRound() throws Exception {
		Phone.play();
		GameCanvas.score = 70;
		roundOver();
		Phone.key(Constants.OK_KEY);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		assertEquals(10, (int) GameCanvas.score);
		GameCanvas gc = roundOver();
		// y = 100 is above playAgainY (screenH / 2 + lineH), so nothing happens.
		Phone.tap(Constants.CANVAS_WIDTH / 2, 100);
		assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
		Phone.tap(Constants.CANVAS_WIDTH / 2, gc.drawResult.playAgainY + 1);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
	}

	@Test
	public void rightSoftKeyGoesToTheMenu() throws Exception {
		Phone.midlet().StartGameScreen();
		Phone.waitFor(GameCanvas.class);
		roundOver();
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.waitFor(MenuCanvas.class) instanceof MenuCanvas);
	}
}
