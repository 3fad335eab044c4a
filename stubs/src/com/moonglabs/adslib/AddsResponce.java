/*
 * Stand-in for the ad library's listener: the ad service itself is not part of this project.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/**
	 * Element 0 is the ad Image, element 1 its click URL.
	 */
	void adsReceived(Vector ad);

	void adsReceivedError(int errorCode);
}
