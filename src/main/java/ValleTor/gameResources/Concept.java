/*
 * Owns the game's object pools (20 shells, 5 enemies, 10 bombs and the tank) and handles
 * collisions inside draw, so hits are detected only on painted frames. The constructor builds the
 * objects and starts the tank's timer. createSprite must then run before resetItems, because the
 * resetItems calls touch the sprites. draw paints the platform and each pool, scores shell hits on
 * enemies, takes a life for each bomb that hits the tank, and ends the game when an enemy touches
 * the tank.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept
{
	public static final int MaxEnemy=5;
	public static final int MaxBombs=10;
	public Bullet bullet[];
	public Tank ship;
	public Sprite SpriteBird;	
	public Sprite spriteAsteroid_1;	
	private GameCanvas GC;
	private int screenW=Constants.CANVAS_WIDTH;
	private int screenH=Constants.CANVAS_HEIGHT;	
	ApplicationMidlet AppMidlet;		
	Enemy [] objEnemies;
	EnemyBombs [] objEnemyBombs;
	/**
	 * Next slot that Enemy.fire uses in objEnemyBombs; it is static, so every Concept shares it.
	 */
	public static int bombCount;	

	public Concept(GameCanvas GC,ApplicationMidlet appMidlet)
	{			
		AppMidlet = appMidlet;
		bombCount = 0;
		this.GC=GC;
		bullet=new Bullet[20];		
		for(int i=0;i<20;i++)
		bullet[i]=new Bullet(this);

		objEnemies=new Enemy[MaxEnemy];
		objEnemyBombs=new EnemyBombs[MaxBombs];

		for(int i=0;i<MaxEnemy;i++)
		objEnemies[i]=new Enemy(this);

		for(int i=0;i<MaxBombs;i++)
		objEnemyBombs[i]=new EnemyBombs(this);


		ship = new Tank(this,appMidlet);
		ship.startTimer();
	}

	public void resetItems()
	{	
        	int p[] = new int[MaxEnemy]; 
		
		// p becomes a permutation of 1..5, so p[i]-1 gives each enemy a distinct type from 0 to 4.
		ExactRandom_forProperty(p);	
		for(int i=0;i<MaxEnemy;i++)
		{
			objEnemies[i].resetItems(p[i]-1,i);						
			// startTimer creates a timer only when none exists, so repeated resets do not add
			// timers.
			objEnemies[i].startTimer();			
		}

		for(int i=0;i<MaxBombs;i++)
		{
			objEnemyBombs[i].resetItems(0,0);						
			objEnemyBombs[i].fire = false;			
		}

		ship.resetItems();
		for(int i=0;i<20;i++)
		{
			bullet[i].resetItems();
			bullet[i].fire = false;	
		}
	}

	public void createSprite()
	{
		ship.createSprite();
		for(int i=0;i<20;i++)
		{
			bullet[i].createSprite();
		}
		
		for(int i=0;i<MaxEnemy;i++)
		{
			objEnemies[i].createSprite();
		}
		for(int i=0;i<MaxBombs;i++)
		{
			objEnemyBombs[i].createSprite();
		}
	}	
		
	public void draw(Graphics g)
		{
			g.drawImage(GameCanvas.imgPlatform,0,screenH-(screenH/4),Graphics.TOP|Graphics.LEFT);
			
			for( int i =0;i<bullet.length;i++)
			{	
				bullet[i].draw(g);
				for(int k=0;k<MaxEnemy;k++)
				{
					// The pixel-level sprite test is followed by a stricter check: play is
					// running, the shell is live, the enemy is still visible, and the shell's
					// top-left lies inside the enemy's frame.
					if(bullet[i].spriteBullet.collidesWith(objEnemies[k].spriteEnemyFlying,true))// enemy collision
					{	
						if( GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME &&
							bullet[i].fire &&									
							objEnemies[k].spriteEnemyFlying.isVisible() &&
							bullet[i].bulletX > objEnemies[k].posX &&
							bullet[i].bulletX < (objEnemies[k].posX + objEnemies[k].spriteEnemyFlying.getWidth()) && 
							bullet[i].bulletY > objEnemies[k].posY &&
							bullet[i].bulletY < (objEnemies[k].posY + objEnemies[k].spriteEnemyFlying.getHeight()))																						
							{
								// Enemies start at count 3, so the fourth hit takes count below
								// zero and destroys the enemy. Every hit also flags the shell, and
								// the shell's next tick retires it.
								objEnemies[k].count = objEnemies[k].count-1;
								bullet[i].collision = true;
								if(objEnemies[k].count < 0)
								{									
									objEnemies[k].spriteEnemyFlying.setVisible(false);									
									GameCanvas.score += 10;
									objEnemies[k].ENEMY_STATE = objEnemies[k].ENEMY_BLAST;

									// Multiples are tested from 400 down, so a score that matches
									// several unlocks the highest: 1200 sets level[4], while 600
									// fails the 400 test and sets level[3]. When a full-screen ad
									// image exists, play pauses and the ad screen is shown.
									if(GameCanvas.score%400 == 0)
									{	
										GC.level[4] = true;											
										if(FullScreenAd.addImg != null)									
										{
											GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;		
											GC.CurrentScreen = GC.FSAScreen;
										}
									}
									else if(GameCanvas.score%300 == 0)
									{	
										GC.level[3] = true;
										if(FullScreenAd.addImg != null)									
										{
											GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;		
											GC.CurrentScreen = GC.FSAScreen;
										}
									}
									else if(GameCanvas.score%200 == 0)
									{	
										GC.level[2] = true;	
										
										if(FullScreenAd.addImg != null)									
										{
											GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;		
											GC.CurrentScreen = GC.FSAScreen;										
										}
									}
									else if(GameCanvas.score%100 == 0)
									{	
										GC.level[1] = true;		
										if(FullScreenAd.addImg != null)									
										{
											GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;		
											GC.CurrentScreen = GC.FSAScreen;										
										}
									}
									
									// A killing shell is retired at once rather than on its next
									// tick.
									bullet[i].outerSpace();
									GC.playMusicEnemyBlast();
								}
							}
							
					}
				}
			}

			for( int j =0;j<MaxBombs;j++)
			{
				objEnemyBombs[j].draw(g);
				//================================Bombs Collision============================
				if(objEnemyBombs[j].spriteBullet.collidesWith(ship.spriteTank,true))
				{	 
					// The collision flag makes each bomb count only once, and the bomb's own tick
					// then retires it. The bomb's x must fall inside the first quarter of the tank
					// image width, and its y must be below the tank's top.
					if(objEnemyBombs[j].collision==false && objEnemyBombs[j].bulletX > Tank.posX && objEnemyBombs[j].bulletX	< Tank.posX + GameCanvas.imgTank.getWidth()/4 && objEnemyBombs[j].bulletY > Tank.posY)
					{					
							objEnemyBombs[j].collision = true;
							System.out.println("turretRight");
							// Lives are removed from slot 2 down to slot 0; a hit when all three
							// are gone ends the game, so the fourth hit is fatal.
							if(Tank.boolArrayLife[2])
							{
								Tank.boolArrayLife[2] = false;
							}
							else if(Tank.boolArrayLife[1])
							{
								Tank.boolArrayLife[1] = false;
							}
							else if(Tank.boolArrayLife[0])
							{
								Tank.boolArrayLife[0] = false;
							}
							else
							{
								GC.gameOver();
							} 
					}
				}
			}
			
			ship.draw(g);
			int i=0;
			// Enemies are drawn and tested against the tank only up to the first locked level, in
			// index order.
			for(i=0;i<MaxEnemy && GC.level[i];i++)
			{
				objEnemies[i].draw(g);			
				if(objEnemies[i].spriteEnemyFlying.collidesWith(ship.spriteTank,true))
				{
					System.out.println("Collision");					
					// The state check keeps gameOver from being called again while enemies go on
					// overlapping the tank after the game has ended.
					if(GameCanvas.GAME_STATE != GameCanvas.GAME_OVER)										
					{
						GC.gameOver();
					} 
				}
			}
		}
		
	 ///////////////////////////////////this method is used to genrated exact randam number////////////////	
	   public void ExactRandom_forProperty(int a[])
       {
        // This fills a with distinct values from random(0,6). Any value already present, including
        // the initial zeros, is drawn again. The loop never ends if there are fewer new values
        // than slots.
        int i=0;
        boolean UnfilledArray=true;
		boolean Found=false;
        while(UnfilledArray)
        {
        	int RandomNumber=(random(0,6));
			
          	for(int j=0;j<a.length;j++)
            {
	        	if(a[j]==RandomNumber)
              	{
			 		Found=true;
		     		break;
                }
	        }
            if(Found)
			{
            	Found=false;
            }
			else
            {
            	a[i]=RandomNumber;
		    	i++;
            }
			if(i>(a.length-1))
			{
           		UnfilledArray=false;
			}
		}
    }

	////////////////////////////////////////////////////////////
	//////////////////this method is used to genrated exact randam number////////////////
		public static int random(int st,int end)
    	  {
			
      		// Returns a value from st to end-1; for example, random(0,6) gives 0..5. An end equal
      		// to st makes the modulus divide by zero.
      		java.util.Random random = new java.util.Random();
			int no = Math.abs(random.nextInt());	            
      		return st+(no%(end-st));
    	}
	/////////////////////////////////////////////////////////////////////////
}
