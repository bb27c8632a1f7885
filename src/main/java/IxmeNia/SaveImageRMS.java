package IxmeNia;

import CLib.mVector;

import GameObjects.idSaveImage;

import Model.CRes;

/**
 * Image cache in RMS: images that arrive from the server are queued in vecSaveImage (as
 * idSaveImage) and written, one at a time, by a background thread that start() runs, each to
 * the record "img_" + id. The loading screen waits for the queue to run nearly empty.
 */
public class SaveImageRMS implements Runnable {

	public static mVector vecSaveImage = new mVector("SaveImageRMS vecSaveImage");

	Thread thread;

	/** Starts the writer thread unless it is still running. */
	public void start() {
		if (thread == null || !thread.isAlive()) {
			thread = new Thread(this);
			thread.start();
		}
	}

	/** Writes the queued images in order and ends when the queue is empty. */
	public void run() {
		while (vecSaveImage.size() > 0) {
			idSaveImage img = (idSaveImage) vecSaveImage.elementAt(0);
			CRes.saveRMS("img_" + img.id, img.mbytImage);
			vecSaveImage.removeElementAt(0);
		}
	}
}
