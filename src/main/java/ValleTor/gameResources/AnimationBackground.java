package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationBackground extends TimerTask
{
Background background;
	public AnimationBackground( Background background)
	{
		this.background = background;
	}

	/**
	 * Each 50 ms tick from Background.startTimer moves the background, but only while GAME_STATE
	 * is GAME_RESUME.
	 */
	public void run()
	{
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{
			background.accelerate();
		}
	}

}//End
