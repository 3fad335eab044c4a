/*
 * Checks what loading leaves behind, and the record store helper.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheMenuOnTheFullScreen() throws Exception {
		ApplicationMidlet midlet = Phone.midlet();
		assertTrue(Display.getDisplay(midlet).getCurrent() instanceof MenuCanvas);
		// The size given to Headless, copied into Constants by LoadingCanvas.run, and the back
		// image scaled to 30 by 30.
		assertEquals(240, Constants.CANVAS_WIDTH);
		assertEquals(320, Constants.CANVAS_HEIGHT);
		assertEquals(30, LoadingCanvas.back.getWidth());
	}

	@Test
	public void scoreStoreGivesBackWhatWasSet() throws Exception {
		Phone.midlet();
		// A name never set reads as "", and a second Set replaces the first value.
		assertEquals("", rms_counter.Get("neverSet"));
		rms_counter.Set("best", "120.0");
		rms_counter.Set("best", "130.0");
		assertEquals("130.0", rms_counter.Get("best"));
	}
}
