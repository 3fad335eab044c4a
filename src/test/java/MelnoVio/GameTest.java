/*
 * Drives GameCanvas through Phone, with the timer ticks run by hand, to check a round's states:
 * the ready banner, play, pause, game over with its stored best score, leaving for the menu,
 * banner ads and a changed screen size. Phone shares one running game across all tests. Each test
 * therefore starts its own round with newRound or play, and reads the static GAME_STATE and
 * CurrentScreen right after the call that should change them.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameTest {

	@Test
	public void readyBannerEndsAfterItsDelayOrOnOk() throws Exception {
		AnimationGame ticks = new AnimationGame(Phone.newRound());
		// readyTime - 1 ticks leave the banner up and one more ends it, which pins the delay to
		// exactly readyTime ticks.
		Phone.ticks(ticks, ticks.readyTime - 1);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		ticks.run();
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		Phone.newRound();
		// A fresh round's banner can also be ended at once with OK.
		Phone.key(Constants.OK_KEY);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
	}

	@Test
	public void afterGameOverAndPlayAgainTheRoundWaitsItsFullReadyDelay() throws Exception {
		GameCanvas gc = Phone.play();
		AnimationGame ticks = new AnimationGame(gc);
		gc.gameOver();
		// gameOverTime ticks after gameOver bring up the result screen.
		Phone.ticks(ticks, ticks.gameOverTime);
		assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
		// These idle ticks on the result page must not count toward the next round: after Play
		// Again, readyTime - 1 ticks still leave GAME_READY.
		Phone.ticks(ticks, 10);
		Phone.key(Constants.OK_KEY);
		Phone.ticks(ticks, ticks.readyTime - 1);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		ticks.run();
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
	}

	@Test
	public void gameOverStoresTheBestScoreOnlyWhenBeaten() throws Exception {
		// The best score is stored as the text of a float, so play reads "50.0" back as 50. A
		// lower score leaves the record alone and a higher one replaces it.
		rms_counter.Set("MAXscore", "50.0");
		GameCanvas gc = Phone.play();
		assertEquals(50, (int) GameCanvas.MAXscore);
		GameCanvas.score = 40;
		gc.gameOver();
		assertEquals("50.0", rms_counter.Get("MAXscore"));
		GameCanvas.score = 60;
		gc.gameOver();
		assertEquals("60.0", rms_counter.Get("MAXscore"));
	}

	@Test
	public void upDownOrHidingPausesAndOkOrATapResumes() throws Exception {
		GameCanvas gc = Phone.play();
		Phone.key(Constants.UP_KEY);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		// 120,150 is the tap in mid-screen that these tests use; here it resumes.
		Phone.tap(120, 150);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		Phone.key(Constants.DOWN_KEY);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		Phone.tap(120, 150);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		// Hiding the canvas pauses as well.
		gc.hideNotify();
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		Phone.key(Constants.OK_KEY);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
	}

	@Test
	public void rightSoftKeyOrTheBackButtonLeavesForTheMenu() throws Exception {
		ApplicationMidlet midlet = Phone.midlet();
		// Here the game is really put on screen, because leaving is seen through the Display;
		// waitFor lets the queued events settle.
		midlet.StartGameScreen();
		Phone.waitFor(GameCanvas.class);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertTrue(Phone.waitFor(MenuCanvas.class) instanceof MenuCanvas);
		midlet.StartGameScreen();
		Phone.waitFor(GameCanvas.class);
		// A tap 5 pixels in from the bottom right corner hits the back button, and the round left
		// this way stays paused.
		Phone.tap(Constants.CANVAS_WIDTH - 5, Constants.CANVAS_HEIGHT - 5);
		assertTrue(Phone.waitFor(MenuCanvas.class) instanceof MenuCanvas);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
	}

	@Test
	public void bannerAdsFillBothSlotsOrFallBackToTheBundledBanner() throws Exception {
		GameCanvas gc = Phone.game();
		Image banner = Image.createImage(240, 50);
		// One banner answer fills the top and bottom slots with the same image and URL. An answer
		// with no image, or an error, puts imgDefaultAdd in both.
		gc.adsReceived(Phone.ad(banner, "http://localhost/banner"));
		assertSame(banner, MenuCanvas.addImg);
		assertSame(banner, MenuCanvas.addImg1);
		assertEquals("http://localhost/banner", MenuCanvas.addURL1);
		gc.adsReceived(Phone.ad(null, "http://localhost/banner"));
		assertSame(gc.imgDefaultAdd, MenuCanvas.addImg);
		assertSame(gc.imgDefaultAdd, MenuCanvas.addImg1);
		// Both slots are filled first, so the error has something to replace.
		MenuCanvas.addImg = MenuCanvas.addImg1 = banner;
		gc.adsReceivedError(1);
		assertSame(gc.imgDefaultAdd, MenuCanvas.addImg);
		assertSame(gc.imgDefaultAdd, MenuCanvas.addImg1);
	}

	@Test
	public void anotherScreenSizePausesAndIgnoresInputUntilItComesBack() throws Exception {
		GameCanvas gc = Phone.play();
		// 320 by 240 is the 240 by 320 screen turned. Until the size comes back, OK and taps leave
		// the game paused; after that, OK resumes.
		gc.sizeChanged(320, 240);
		gc.paint(Phone.graphics());
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		Phone.key(Constants.OK_KEY);
		Phone.tap(120, 150);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		gc.sizeChanged(240, 320);
		Phone.key(Constants.OK_KEY);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
	}
}
