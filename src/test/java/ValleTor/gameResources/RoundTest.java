/*
 * Plays rounds through Concept.draw, drawing into an off-screen Graphics, to check the turret,
 * firing, hits, scoring and levels, the full-screen ad, bombs and lives, and the background. Each
 * hit is set up by hand: enemyInTheSky puts enemy 0 at 140,60, and aimed moves the latest bullet
 * to 150,70, inside that enemy, so the next draw finds the collision. The @Before method makes
 * sure the game is running and gives each test a new Graphics.
 */
package ValleTor.gameResources;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.Phone;

public class RoundTest {

	Graphics g;

	@Before
	public void start() throws Exception {
		Phone.midlet();
		g = Phone.graphics();
	}

	/** Enemy 0, whole again, in the sky above the tank, drawn there once. */
	Enemy enemyInTheSky(Concept con) {
		Enemy enemy = con.objEnemies[0];
		enemy.set(enemy.X, enemy.Y);
		enemy.posX = 140;
		enemy.posY = 60;
		con.draw(g);
		return enemy;
	}

	/** The last bullet fired, moved into the enemy that enemyInTheSky placed. */
	Bullet aimed(Concept con) {
		// bulletCount counts the shots fired, so the latest shot is at index bulletCount - 1.
		Bullet bullet = con.bullet[GameCanvas.bulletCount - 1];
		bullet.bulletX = 150;
		bullet.bulletY = 70;
		return bullet;
	}

	@Test
	public void turretTurnsWhileTheKeyIsHeldBetweenZeroAndEight() throws Exception {
		Phone.play();
		AnimationShip ticks = new AnimationShip(Phone.concept().ship);
		Phone.key(Constants.RIGHT_KEY);
		// 4 ticks with RIGHT held give 2, one step for every two ticks.
		Phone.ticks(ticks, 4);
		assertEquals(2, Tank.turretPos);
		Phone.release(Constants.RIGHT_KEY);
		// Once the key is released the turret stays where it is.
		Phone.ticks(ticks, 4);
		assertEquals(2, Tank.turretPos);
		Phone.key(Constants.RIGHT_KEY);
		// Held long enough, the turret stops at 8 on the right and at 0 on the left.
		Phone.ticks(ticks, 40);
		assertEquals(8, Tank.turretPos);
		Phone.key(Constants.LEFT_KEY);
		Phone.ticks(ticks, 40);
		assertEquals(0, Tank.turretPos);
	}

	@Test
	public void aTapInTheMiddleFiresAndTheFourthHitDestroysForTenPoints() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		Enemy enemy = enemyInTheSky(con);
		// The tap in mid-screen fires.
		Phone.tap(120, 150);
		Bullet bullet = aimed(con);
		// The bullet stays inside the enemy, so each draw counts one more hit. Its count goes from
		// 3 down to 0 and the score stays at 10.
		for (int hit = 1; hit <= 3; hit++) {
			con.draw(g);
			assertEquals(3 - hit, enemy.count);
		}
		assertEquals(10, (int) GameCanvas.score);
		// The fourth hit hides the enemy, adds 10 points and ends the bullet's flight.
		con.draw(g);
		assertFalse(enemy.spriteEnemyFlying.isVisible());
		assertEquals(20, (int) GameCanvas.score);
		assertFalse(bullet.fire);
	}

	@Test
	public void aShipShotJustBeforeARoundEndsFliesVisibleInTheNext() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		Enemy enemy = enemyInTheSky(con);
		// With a count of 0, the next hit destroys the enemy; OK fires.
		enemy.count = 0;
		Phone.key(Constants.OK_KEY);
		aimed(con);
		con.draw(g);
		assertFalse(enemy.spriteEnemyFlying.isVisible());
		Phone.play();
		// The next round must show the enemy again, with its full count: one hit takes it from 3
		// to 2.
		assertTrue(enemy.spriteEnemyFlying.isVisible());
		enemy.posX = 140;
		enemy.posY = 60;
		con.draw(g);
		Phone.key(Constants.OK_KEY);
		aimed(con);
		con.draw(g);
		assertEquals(2, enemy.count);
	}

	@Test
	public void theTwentiethShotHitsAnEnemyInItsPath() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		Enemy enemy = enemyInTheSky(con);
		// 19 shots are already fired, so OK fires the twentieth and last of the 20 bullets, which
		// must still hit.
		GameCanvas.bulletCount = 19;
		Phone.key(Constants.OK_KEY);
		aimed(con);
		con.draw(g);
		assertEquals(2, enemy.count);
	}

	@Test
	public void oneMoreEnemyJoinsAtTwoThreeAndFourHundredPoints() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		// Cleared first, so these milestones find no full-screen ad to show.
		FullScreenAd.addImg = null;
		for (int level = 2; level <= 4; level++) {
			// 10 short of level * 100; the destroying hit adds 10 and reaches 200, 300, then 400,
			// and level[level] turns true on that draw.
			GameCanvas.score = level * 100 - 10;
			enemyInTheSky(con).count = 0;
			Phone.key(Constants.OK_KEY);
			aimed(con);
			assertFalse(GameCanvas.level[level]);
			con.draw(g);
			assertTrue(GameCanvas.level[level]);
		}
	}

	@Test
	public void fullScreenAdPausesAtAMilestoneAndOpensOrCloses() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		FullScreenAd fsa = Phone.fsa();
		Image queued = Image.createImage(200, 200);
		FullScreenAd.addImg = FullScreenAd.addImg1 = null;
		// Two answers: the first image is shown at the milestone, and the second is kept for
		// later.
		fsa.adsReceived(Phone.ad(Image.createImage(200, 200), "http://localhost/shown"));
		fsa.adsReceived(Phone.ad(queued, "http://localhost/queued"));
		// The destroying hit takes the score from 90 to 100. With an ad ready, the round pauses on
		// FSAScreen.
		GameCanvas.score = 90;
		enemyInTheSky(con).count = 0;
		Phone.key(Constants.OK_KEY);
		aimed(con);
		con.draw(g);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
		Phone.game().paint(g);
		Phone.key(Constants.UP_KEY);
		assertEquals(2, fsa.SelectedMenu);
		Phone.key(Constants.DOWN_KEY);
		// After UP selects item 2, DOWN then OK closes the ad. The game stays paused on GScreen,
		// with no image left.
		Phone.key(Constants.OK_KEY);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		assertNull(FullScreenAd.addImg);
		fsa.adsReceived(Phone.ad(Image.createImage(200, 200), "http://localhost/next"));
		// The next answer brings the kept image forward instead of its own.
		assertSame(queued, FullScreenAd.addImg);
		GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
		// Taps at 25,70 and at 215,270 each leave the ad screen and drop the image.
		Phone.tap(25, 70);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertNull(FullScreenAd.addImg);
		fsa.adsReceived(Phone.ad(Image.createImage(200, 200), "http://localhost/last"));
		GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
		Phone.tap(215, 270);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertNull(FullScreenAd.addImg);
	}

	/** Puts the bomb, fired, on the tank. */
	static void dropOnTank(EnemyBombs bomb) {
		bomb.fire = true;
		bomb.collision = false;
		// A fired bomb that has not yet collided, 10 pixels inside the tank's corner, hits on the
		// next draw.
		bomb.bulletX = Tank.posX + 10;
		bomb.bulletY = Tank.posY + 10;
	}

	@Test
	public void bombHitsTakeTheLivesThenEndTheRoundAsAnEnemyOnTheTankDoes() throws Exception {
		Phone.play();
		Concept con = Phone.concept();
		// Each of the first three hits clears one more life from the end while the round goes on.
		// The fourth hit ends the round.
		boolean[][] lives = { { true, true, false }, { true, false, false }, { false, false, false } };
		for (int hit = 0; hit < 3; hit++) {
			dropOnTank(con.objEnemyBombs[0]);
			con.draw(g);
			assertArrayEquals(lives[hit], Tank.boolArrayLife);
			assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		}
		dropOnTank(con.objEnemyBombs[0]);
		con.draw(g);
		assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
		Phone.play();
		// An enemy placed on the tank ends the round in the same way.
		Enemy enemy = con.objEnemies[0];
		enemy.set(enemy.X, enemy.Y);
		enemy.posX = Tank.posX;
		enemy.posY = Tank.posY;
		con.draw(g);
		assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
	}

	@Test
	public void aSecondRoundStartsWithThreeLives() throws Exception {
		Phone.play();
		// Two lives are lost; the new round must give all three back.
		Tank.boolArrayLife[2] = Tank.boolArrayLife[1] = false;
		Phone.newRound();
		assertArrayEquals(new boolean[] { true, true, true }, Tank.boolArrayLife);
	}

	@Test
	public void backgroundMovesLeftOnlyWhilePlayingAndWrapsRound() throws Exception {
		Phone.newRound();
		Background background = Phone.background();
		AnimationBackground ticks = new AnimationBackground(background);
		// newRound leaves GAME_READY, so this tick must not move the background.
		ticks.run();
		assertEquals(0, background.posX);
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		ticks.run();
		assertEquals(-background.dx, background.posX);
		// Each tick in GAME_RESUME moves dx to the left, and the image is the screen's width. With
		// a width of 240 and dx = 2, posX is -2 after the first tick and reaches -240 after 119
		// more, where it wraps to 0.
		Phone.ticks(ticks, Constants.CANVAS_WIDTH / background.dx - 1);
		assertEquals(0, background.posX);
	}
}
