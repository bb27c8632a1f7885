/*
 * A background loop wakes every 500 ms, checks two one-slot request holders filled by loadWpsPlash
 * and loadImgWeaPone, passes any pending request to CRes and then clears that slot. A slot counts
 * as empty when its coordinates are -1, so a new request made while one is still pending is
 * dropped rather than queued. The loop never exits, so run must be started on a thread of its own.
 */
package IxmeNia;

import CLib.mSystem;

import BraviVik.IAction;

import Model.CRes;

public class Load_Data_And_Img {
	public static LoadData load = new LoadData();

	public static class LoadData implements Runnable {
		IAction iaLoadMap; 
		int iWpsPlash = -1,
				jWpsPlash = -1,
				iImgWeaPone = -1,
				jImgWeaPone = -1,
				indexWeapone = -1,
				indexImgEffect = -1,
				indexTreeImg = -1,
				indexMap = -1,
				indexArrow = -1;
		public boolean isInitGame = false;
		public byte[] byteMap = null;

		/**
		 * Keeps only the first request while the slot is empty; it is synchronized with the
		 * snapshot taken in run.
		 */
		public synchronized void loadImgWeaPone(int i, int j, int index) {
			if (iImgWeaPone == -1 && jImgWeaPone == -1) {
				iImgWeaPone = i;
				jImgWeaPone = j;
				indexWeapone = index;
			}
		}


		public void loadWpsPlash(int iWpSplash2, int jWpSplash2) {
			if (iWpsPlash == -1 && jWpsPlash == -1) {
				iWpsPlash = iWpSplash2;
				jWpsPlash = jWpSplash2;
			}
		}

		public void run() {
			while (true) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
					mSystem.println("loi Cres 6");
				}
				if (iWpsPlash != -1 && jWpsPlash != -1) {
					CRes.GetWPSplashInfo(0, iWpsPlash, jWpsPlash);
					iWpsPlash = -1;
					jWpsPlash = -1;
				}
					int wi, wj, wIndex;
					// The request is copied under the lock so CRes.getImgWeaPone runs without
					// holding it; the slot is only freed after loading, so calls made meanwhile
					// are ignored.
					synchronized (this) {
						wi = iImgWeaPone;
						wj = jImgWeaPone;
						wIndex = indexWeapone;
					}
					if (wi != -1 && wj != -1) {
						CRes.getImgWeaPone(wi, wj,
								wIndex);
						synchronized (this) {
							iImgWeaPone = -1;
							jImgWeaPone = -1;
						}
					}
			}
		}
	}
}
