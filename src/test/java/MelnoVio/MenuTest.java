/*
 * Checks the menu's rows, wrapping and About screen by calling MenuCanvas's key and pointer
 * methods on the menu of the shared midlet.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {

	@Test
	public void playStartsARoundAndAboutShowsTheAboutScreen() throws Exception {
		ApplicationMidlet midlet = Phone.midlet();
		MenuCanvas menu = midlet.menuCanvas;
		// From row 1, DOWN selects About and OK opens it. Aboutscreen then takes RIGHT_SOFT_KEY
		// back to the menu.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		// Play goes through StartGameScreen, so the round waits on its ready banner with a score
		// of 10.
		assertTrue(Phone.waitFor(GameCanvas.class) instanceof GameCanvas);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		assertEquals(10, (int) GameCanvas.score);
		// The menu is put back on screen, where later tests expect it.
		midlet.StartMenuScreen();
		Phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void rowsWrapAndTapsDoTheirRow() throws Exception {
		MenuCanvas menu = Phone.midlet().menuCanvas;
		menu.SelectedItem = 1;
		// From row 1, UP reaches the top ad row 0, a second UP wraps to row 3 (MaxItem + 1), and
		// DOWN wraps back to 0.
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(0, menu.SelectedItem);
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(3, menu.SelectedItem);
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(0, menu.SelectedItem);
		// itemY(2) + 1 lies on the About line, so the tap selects row 2 and opens it.
		menu.pointerPressed(120, menu.itemY(2) + 1);
		assertEquals(menu.AScreen, menu.Currentscreen);
	}

	@Test
	public void aboutScreenBackReturnsToTheMenu() throws Exception {
		MenuCanvas menu = Phone.midlet().menuCanvas;
		menu.Currentscreen = menu.AScreen;
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
		menu.Currentscreen = menu.AScreen;
		// A press and release near the bottom right corner hits the About screen's back button.
		menu.pointerPressed(Constants.CANVAS_WIDTH - 5, Constants.CANVAS_HEIGHT - 5);
		menu.pointerReleased(Constants.CANVAS_WIDTH - 5, Constants.CANVAS_HEIGHT - 5);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}
}
