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
		if(GameCanvas.GAME_STATE == 1)
		{	
			tank.accelerate();
			tank.spriteLife.nextFrame();
		}
	
		// Tank states 4 and 5 and GAME_STATE 3 keep the tank animating even when play is not in
		// state 1.
		if(Tank.STATE == 5 || Tank.STATE == 4 || GameCanvas.GAME_STATE == 3)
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
