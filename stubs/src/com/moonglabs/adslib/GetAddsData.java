/*
 * Stand-in for the ad library's ad client: no ad service is asked. Each request is answered on
 * a new thread with a blank ad of the asked size and a click URL on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

	int width, height;
	AddsResponce listener;

	public GetAddsData(MIDlet midlet, String appId, int width, int height,
			AddsResponce listener, String appStore, String fullScreen) {
		// A size of 0 asks for the service's default ad size.
		this.width = width == 0 ? 200 : width;
		this.height = height == 0 ? 200 : height;
		this.listener = listener;
	}

	public void getAdsBannerInThread() {
		new Thread(new Runnable() {
			public void run() {
				Vector ad = new Vector();
				ad.addElement(Image.createImage(width, height));
				ad.addElement("http://localhost/ad");
				listener.adsReceived(ad);
			}
		}).start();
	}
}
