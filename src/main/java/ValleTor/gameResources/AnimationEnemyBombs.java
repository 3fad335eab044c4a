package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationEnemyBombs extends TimerTask
{
EnemyBombs enemyBombs;
	public AnimationEnemyBombs( EnemyBombs enemyBombs)
	{
		this.enemyBombs = enemyBombs;				
	}

	/**
	 * Each 50 ms tick from EnemyBombs.startTimer advances the bomb, but only while GAME_STATE is
	 * GAME_RESUME.
	 */
	public void run()
	{		
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			enemyBombs.accelerate();
			enemyBombs.animate();
		}
	}

}//End
