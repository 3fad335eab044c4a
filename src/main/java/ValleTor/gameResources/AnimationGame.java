/*
 * Ticks one Enemy: while its level flag is set, it moves the enemy each tick and advances both its
 * sprites every countShip ticks.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationGame extends TimerTask
{
Enemy enemy;
int countInShip,countShip;
int dropInBomb,dropBomb;
	public AnimationGame( Enemy enemy)
	{
		this.enemy = enemy;	
		countInShip = 0;
		// With timeSpeed 50 this is 300/50 = 6 ticks, so frames change about every 300 ms.
		countShip = 300/enemy.timeSpeed;		
		dropInBomb = 0;
		dropBomb = 0;		
	}

	public void run()
	{		
		if(GameCanvas.level[enemy.index])
		{
			enemy.accelerate();						
			countInShip++;
			if(countInShip == countShip)
			{
				countInShip = 0;							
				enemy.spriteEnemyFlying.nextFrame();												
				enemy.spriteEnemyDead.nextFrame();				
			}		
		}
	}
}
//End
