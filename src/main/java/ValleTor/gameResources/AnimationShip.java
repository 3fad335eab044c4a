package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationShip extends TimerTask
{
Tank tank;
int animateCounter=0;
int moveCounter = 0;
int count = 0;
int moveCount = 0;

	public AnimationShip( Tank tank)
	{
		this.tank = tank;		
		// The tank animates every second tick in the death and end states.
		animateCounter = 2;
		moveCounter = 0;
	}

	public void run()
	{
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			tank.accelerate();
			tank.spriteLife.nextFrame();
		}
	
		// The turret states and GAME_OVER keep the tank animating even when play is not in
		// GAME_RESUME.
		if(Tank.STATE == Tank.TURRET_LEFT || Tank.STATE == Tank.TURRET_RIGHT || GameCanvas.GAME_STATE == GameCanvas.GAME_OVER)
		{	
			count++;
			if(animateCounter == count)
			{
				count = 0;
				tank.animate();				
			}
		}
	}

}//End
