package MelnoVio;

import java.util.TimerTask;

/**
 * Runs once per game tick. It repaints, then counts ticks for the ready and game-over delays.
 */
class AnimationGame extends TimerTask {

	GameCanvas GC;
	int count = 0, readyTime, gameOverTime, state;
	boolean check = true;

	public AnimationGame(GameCanvas GC) {
		this.GC = GC;

		// Delays are 1500 ms in ticks; with gameTimerSpeed 100 that is 15 ticks. Both states share
		// count, which is reset at each transition.
		readyTime = 1500 / GC.gameTimerSpeed;
		gameOverTime = 1500 / GC.gameTimerSpeed;
		check = true;

	}

	public void run() {

		GC.mypaint();
		if (GameCanvas.GAME_STATE != state) {
			state = GameCanvas.GAME_STATE;
			count = 0;
		}
		// ready screen: start the game once the delay has passed
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_READY) {
			count++;
			if (count == readyTime) {
				count = 0;
				GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
				GC.playMusic();
				GC.selectedMenu = 1;
			}
		}

		// game over: leave the screen once the delay has passed
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_OVER) {
			count++;
			if (count == gameOverTime) {
				GC.changeScreen();
				GC.stopMusic();
				count = 0;
			}
		}

	}

}
