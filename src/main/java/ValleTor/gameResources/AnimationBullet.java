package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationBullet extends TimerTask
{
Bullet bullet;
	public AnimationBullet( Bullet bullet)
	{
		this.bullet = bullet;				
	}

	/**
	 * Each 50 ms tick from Bullet.startTimer moves and animates the bullet, but only while
	 * GAME_STATE is GAME_RESUME.
	 */
	public void run()
	{		
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			bullet.accelerate();
			bullet.animate();
		}
	}

}//End
