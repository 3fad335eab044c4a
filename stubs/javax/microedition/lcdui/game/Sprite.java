/*
 * Stand-in for the phone's Sprite, with only the members that the game calls. It takes the place
 * of MicroEmulator's own, whose pixel collision reads frame n of a one-row strip below the image
 * and throws, so that bullets and enemies could not collide.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

	Image img;
	int cols;
	int frame;
	int[] sequence;

	public Sprite(Image img, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		this.img = img;
		cols = img.getWidth() / frameWidth;
		sequence = new int[cols * (img.getHeight() / frameHeight)];
		for (int i = 0; i < sequence.length; i++) {
			sequence[i] = i;
		}
	}

	public void setFrameSequence(int[] sequence) {
		this.sequence = sequence;
		frame = 0;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void nextFrame() {
		frame = (frame + 1) % sequence.length;
	}

	public final void paint(Graphics g) {
		if (isVisible()) {
			g.drawRegion(img, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(),
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * With pixelLevel, the sprites collide only where both have an opaque pixel at one place.
	 */
	public final boolean collidesWith(Sprite s, boolean pixelLevel) {
		int left = Math.max(getX(), s.getX());
		int top = Math.max(getY(), s.getY());
		int w = Math.min(getX() + getWidth(), s.getX() + s.getWidth()) - left;
		int h = Math.min(getY() + getHeight(), s.getY() + s.getHeight()) - top;
		if (!isVisible() || !s.isVisible() || w <= 0 || h <= 0) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int[] mine = pixels(left, top, w, h);
		int[] theirs = s.pixels(left, top, w, h);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
				return true;
			}
		}
		return false;
	}

	int[] pixels(int left, int top, int w, int h) {
		int[] rgb = new int[w * h];
		img.getRGB(rgb, 0, w, frameX() + left - getX(), frameY() + top - getY(), w, h);
		return rgb;
	}

	int frameX() {
		return sequence[frame] % cols * getWidth();
	}

	int frameY() {
		return sequence[frame] / cols * getHeight();
	}
}
