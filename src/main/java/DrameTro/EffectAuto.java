/*
 * Runs animated map effects whose frame sequences come from a MainEffectAuto template, looked up
 * by IDImage in an in-memory cache, local RMS storage or the server. Constructors set position,
 * offsets and TypeItem, then call setDataEff or setdataFromSV to resolve the template and turn on
 * isPaint and isUpdate. Each update moves the frame index f forward, applies the replay rule
 * picked by typeEffect, and then calls setBeginSound to play sounds tied to frames. Paint draws
 * every part of the current frame from the image ImageEffectAuto returns. The static sound
 * timestamps and ALL_DATA_EFF_AUTO are shared by all instances.
 */
package DrameTro;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;

import GameScreen.GameScreen_2;

import Main.GameCanvas;
import Main.ImageEffectAuto;

import Map.MainItemMap;

import Model.CRes;
import Model.MainPartImage;

import IxmeNia.LoadMap;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import netcommand.global.GlobalService;

public class EffectAuto extends MainItemMap {
	/**
	 * Template shared through MainEffectAuto.hashTemEffAuto; it stays null until data resolves,
	 * and every paint path returns early while it is null.
	 */
	MainEffectAuto eff;
	/**
	 * Position in eff.mRunFrame; each entry there selects a frame in eff.mFrame.
	 */
	int f;
	/**
	 * Counts the update ticks spent waiting at the end of the run for typeEffect 0.
	 */
	int nCountReplay = 0;
	boolean isPaint = true;
	/**
	 * Set to true only once template data has loaded; while it is false, instances with typedata 1
	 * skip update, and paint keeps retrying the load.
	 */
	boolean isUpdate = false;
	/**
	 * typeEffect picks the replay rule in update, and valueEffect is its parameter: a tick count,
	 * a number of seconds, or a random range.
	 */
	int typeEffect;
	long timeBegin;
	int valueEffect;
	int indexSound = -1;// âm thanh thay đổi theo index của đối tượng
	/**
	 * Range passed to CRes.random for sound 48 and for the typeEffect 4 sound.
	 */
	int timePlaySound = -1;

	/**
	 * 1 marks instances built from byte data, which must keep calling setdataFromSV until isUpdate
	 * becomes true.
	 */
	byte typedata = 0;
	/**
	 * Set by update when a TypeItem 3 run ends, when a TypeItem 2 effect outlives timelive, or
	 * when Loop runs out.
	 */
	public boolean wantdestroy;
	/**
	 * dxx and dyy are extra draw offsets, added only in paint(g, x1, y1).
	 */
	public int dxx;
	public int dyy;
	/**
	 * Absolute time in milliseconds, compared with mSystem.currentTimeMillis; Typemove 1 makes
	 * lockmoveByeffAuto true and 2 makes CanpaintByeffauto true while that time is still ahead.
	 */
	public long timelive;
	public byte Typemove;
	/**
	 * Replays left for typeEffect 3.
	 */
	public short Loop;
	public static long lastTime;
	/**
	 * Last play times shared by all instances, so one ambient sound is not stacked when many
	 * effects are on screen.
	 */
	public static long timeSoundFIRE = 0;
	public static long timeSoundWATER = 0;// nước
	public static long timeSoundPHUNNUOC = 0;
	public static long timeSoundGIOTNUOC = 0;
	/**
	 * Keyed by the IDImage string; holds a DataEffAuto whose timeremove drives SetRemove.
	 */
	public static mHashtable ALL_DATA_EFF_AUTO = new mHashtable();

	/**
	 * Drops cached effect data whose timeremove is more than 300 seconds old.
	 */
	public static void SetRemove() {
		Enumeration key = ALL_DATA_EFF_AUTO.keys();
		while (key.hasMoreElements()) {
			String k = (String) key.nextElement();
			DataEffAuto data = (DataEffAuto) ALL_DATA_EFF_AUTO.get(k);
			// Example: timeremove 1000 ms and timeNow 302000 ms give 301 seconds, which is above
			// 300, so the entry is removed.
			long timenow = (GameCanvas.timeNow - data.timeremove) / 1000;
			if (timenow > 300) {
				ALL_DATA_EFF_AUTO.remove(k);
			}
		}
	}

	/**
	 * Builds a TypeItem 1 effect with no bytes of its own; setDataEff(null) uses the cached
	 * template, or builds one from null data if none is cached.
	 */
	public EffectAuto(int id, int x, int y, int dx, int dy, int typeEffect, int valueEffect) {
		this.TypeItem = 1;
		this.IDItem = (short) id;
		this.IDImage = (short) id;
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.typeEffect = typeEffect;
		this.valueEffect = valueEffect;
		wOne = hOne = 70;
		dxx = 0;
		dyy = 0;
		setDataEff(null);
	}

	/**
	 * Server-data variant; null or empty data falls back to the cache, then RMS, inside
	 * setdataFromSV.
	 */
	public EffectAuto(int id, int x, int y, int dx, int dy, int typeEffect, int valueEffect, byte[] data) {
		this.typedata = 1;
		this.TypeItem = 1;
		this.IDItem = (short) id;
		this.IDImage = (short) id;
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.typeEffect = typeEffect;
		this.valueEffect = valueEffect;
		wOne = hOne = 70;
		dxx = 0;
		dyy = 0;
		setdataFromSV(data);
	}

	/**
	 * Same as above, but also sets Loop, which typeEffect 3 uses up.
	 */
	public EffectAuto(int id, int x, int y, int dx, int dy, int typeEffect, int valueEffect, byte[] data, short loop) {
		this.typedata = 1;
		this.TypeItem = 1;
		this.IDItem = (short) id;
		this.IDImage = (short) id;
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.typeEffect = typeEffect;
		this.valueEffect = valueEffect;
		wOne = hOne = 70;
		dxx = 0;
		dyy = 0;
		this.Loop = loop;
		setdataFromSV(data);
	}

	/**
	 * TypeItem 2 effect that update marks for destruction once timelive has passed.
	 */
	public EffectAuto(int id, int x, int y, int dx, int dy, int typeEffect, int valueEffect, byte[] data, long timelive,
			byte typeMove, int dxx, int dyy) {
		this.typedata = 1;
		this.TypeItem = 2;
		this.IDItem = (short) id;
		this.IDImage = (short) id;
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.typeEffect = typeEffect;
		this.valueEffect = valueEffect;
		wOne = hOne = 70;
		this.timelive = timelive;
		this.Typemove = typeMove;
		this.dxx = dxx;
		this.dyy = dyy;
		setdataFromSV(data);
	}

	/**
	 * TypeItem 3 one-shot effect: update plays it once, then sets wantdestroy; typeEffect is not
	 * used.
	 */
	public EffectAuto(int id, int x, int y, byte[] data) {
		this.typedata = 1;
		this.TypeItem = 3;
		this.IDItem = (short) id;
		this.IDImage = (short) id;
		this.x = x;
		this.y = y;
		wOne = hOne = 70;
		dxx = 0;
		dyy = 0;
		setdataFromSV(data);
	}

	/**
	 * Reads the RMS record as a short, an int length, that many image bytes, then a short length
	 * and trailing bytes that are skipped. If the record is missing, the image is requested from
	 * the server and an empty mImage is returned; a read error returns null.
	 */
	public static mImage getEffectAutoImgFromRMS(int icon) {
		mImage result = new mImage();
		String imgRMSName = "img_data_char_111_" + icon;
		byte[] data = CRes.loadRMS(imgRMSName);
		if (data == null) {
			lastTime = GameCanvas.timeNow;
			GlobalService.gI().load_image_data_part_char((byte) 111, (short) icon);
		} else {
			byte[] imgData = null;
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				dis.readShort();
				imgData = new byte[dis.readInt()];
				dis.read(imgData);
				dis.read(new byte[dis.readShort()]);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			result = mImage.createImage(imgData, 0, 0, imgRMSName);
		}
		return result;
	}

	/**
	 * Parses ";"-separated fields: ids, tile coordinates, offsets, typeEffect, valueEffect. Fewer
	 * than eight fields or a non-numeric field throws.
	 */
	public EffectAuto(String info, String data) {
		this.TypeItem = 1;
		String[] s = mFont.split(data, ";");
		this.IDItem = (short) Short.parseShort(s[0]);
		this.IDImage = (short) Short.parseShort(s[1]);
		// Tile coordinates become pixels; for example, s[2] = "3" with wTile 24 gives x = 72.
		this.x = Integer.parseInt(s[2]) * LoadMap.wTile;
		this.y = Integer.parseInt(s[3]) * LoadMap.wTile;
		this.dx = Integer.parseInt(s[4]);
		this.dy = Integer.parseInt(s[5]);
		this.typeEffect = Integer.parseInt(s[6]);
		this.valueEffect = Integer.parseInt(s[7]);
		wOne = hOne = 70;
		setDataEff(null);
	}

	/**
	 * Called at the end of update. Some sounds fire on fixed frames; ambient sounds 53 to 56 are
	 * checked every fifth frame and play only if the shared timestamp is old enough.
	 */
	private void setBeginSound() {
		if (indexSound == 48) {
			if (CRes.random(timePlaySound) == 0) {
				if (isInScreen())
					mSound.playSound(indexSound, mSound.volumeSound);
			}
		} else if (indexSound == 49) {
			if (f == 35 || f == 43) {
				if (isInScreen())
					mSound.playSound(49, mSound.volumeSound);
			} else if (f == 125) {
				if (isInScreen())
					mSound.playSound(50, mSound.volumeSound);
			}
		} else if (indexSound == 52) {
			if (f == 50) {
				if (isInScreen())
					mSound.playSound(52, mSound.volumeSound);
			}
		} else if (indexSound == 54) {
			if (f % 5 == 0) {
				if (isInScreen() && ((GameCanvas.timeNow - timeSoundPHUNNUOC) / 100) > 48) {
					mSound.playSound(indexSound, mSound.volumeSound);
					timeSoundPHUNNUOC = GameCanvas.timeNow;
				}
			}
		} else if (indexSound == 53) {
			if (f % 5 == 0) {
				// Integer division by 100 means at least 6900 ms must pass before fire plays
				// again; water needs 2900 ms, and sounds 54 and 56 need 4900 ms.
				if (isInScreen() && ((GameCanvas.timeNow - timeSoundFIRE) / 100) > 68) {
					if (GameCanvas.currentScreen == GameCanvas.game) {
						mSound.playSound(indexSound, mSound.volumeSound);
						timeSoundFIRE = GameCanvas.timeNow;
					}
				}
			}
		} else if (indexSound == 55) {
			if (f % 5 == 0) {
				if (isInScreen() && ((GameCanvas.timeNow - timeSoundWATER) / 100) > 28) {
					mSound.playSound(indexSound, mSound.volumeSound);
					timeSoundWATER = GameCanvas.timeNow;
				}
			}
		} else if (indexSound == 50) {
			if (f == 30) {
				if (isInScreen())
					mSound.playSound(50, mSound.volumeSound);
			}
		} else if (indexSound == 56) {
			if (f % 5 == 0) {
				if (isInScreen() && ((GameCanvas.timeNow - timeSoundGIOTNUOC) / 100) > 48) {
					mSound.playSound(indexSound, mSound.volumeSound);
					timeSoundGIOTNUOC = GameCanvas.timeNow;
				}
			}
		}
	}

	public boolean CanpaintByeffauto() {
		if (timelive - mSystem.currentTimeMillis() > 0 && Typemove == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the record "data_eff" + IDImage as a short length followed by that many bytes; any
	 * error is ignored and null is returned.
	 */
	public byte[] getdataFromRMS() {
		byte[] result = null;
		try {
			byte[] stored = CRes.loadRMS("data_eff" + this.IDImage);
			if (stored != null) {
				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(stored);
				DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
				short n = dataInputStream.readShort();
				result = new byte[n];
				dataInputStream.read(result);
				dataInputStream.close();
			}
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Only the first call for an id builds the template; later calls get the cached one, and their
	 * data is ignored.
	 */
	public MainEffectAuto loadTemEff(int idEff, byte[] data) {
		MainEffectAuto re = (MainEffectAuto) MainEffectAuto.hashTemEffAuto.get("" + idEff);
		if (re == null) {
			re = new MainEffectAuto(idEff, data);
			MainEffectAuto.hashTemEffAuto.put(idEff + "", re);
		}
		return re;
	}

	public boolean lockmoveByeffAuto() {
		if (timelive - mSystem.currentTimeMillis() > 0 && Typemove == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Typedata 1 instances that have not loaded retry the load and skip drawing. TypeItem 3 draws
	 * even in low-graphics mode, TypeItem 4 goes through paintMatna, and the rest are hidden in
	 * low-graphics mode, before loading, or at EFF_PHOBANG_END unless the map is isMapchienthanh.
	 */
	@Override
	public void paint(mGraphics g) {
		if (typedata == 1 && !isUpdate) {
			setdataFromSV(null);
			return;
		}
		if (TypeItem == 3) {
			try {
				if (eff == null)
					return;
				if (!isPaint)
					return;
				short fIndex = eff.mRunFrame[f];
				int partcount = eff.mFrame[fIndex].mpart.length;
				for (int i = 0; i < partcount; i++) {
					MainPartImage mppi = (MainPartImage) eff.hashImage
							.get("" + eff.mFrame[fIndex].mpart[i].idPartImage);
					// The image is looked up for each part; parts whose region or image is not
					// ready are skipped, so whatever has loaded still draws.
					mImage IMGEFF = ImageEffectAuto.setImage(IDImage);
					if (mppi == null || IMGEFF == null || IMGEFF.image == null) {
						continue;
					}
					short sx = mppi.x;
					short sy = mppi.y;
					short dw = mppi.w;
					short dh = mppi.h;
					// Screen position is item position plus effect offset plus part offset.
					int dx1 = x + dx + eff.mFrame[fIndex].mpart[i].x;
					int dy1 = y + dy + eff.mFrame[fIndex].mpart[i].y;
					int tran = 0;
					g.drawRegion(IMGEFF, sx, sy, dw, dh, tran, dx1, dy1, 0, false);
				}
			} catch (Exception ex) {
				mSystem.println("paint effauto null img1: " + ex.toString());
				isPaint = false;
				isUpdate = false;
			}
		} else if (TypeItem == 4) {
			paintMatna(g);
			return;
		} else {
			if ((GameCanvas.lowGraphic || !isUpdate || LoadMap.isShowEffAuto == LoadMap.EFF_PHOBANG_END)
					&& !GameScreen_2.infoGame.isMapchienthanh())
				return;
			try {
				if (eff == null)
					return;
				if (!isPaint)
					return;
				short fIndex = eff.mRunFrame[f];
				int partcount = eff.mFrame[fIndex].mpart.length;
				for (int i = 0; i < partcount; i++) {
					MainPartImage mppi = (MainPartImage) eff.hashImage
							.get("" + eff.mFrame[fIndex].mpart[i].idPartImage);
					mImage IMGEFF = ImageEffectAuto.setImage(IDImage);

					if (mppi == null || IMGEFF == null || IMGEFF.image == null) {
						continue;
					}
					short sx = mppi.x;
					short sy = mppi.y;
					short dw = mppi.w;
					short dh = mppi.h;
					int dx1 = x + dx + eff.mFrame[fIndex].mpart[i].x;
					int dy1 = y + dy + eff.mFrame[fIndex].mpart[i].y;
					int tran = 0;
					g.drawRegion(IMGEFF, sx, sy, dw, dh, tran, dx1, dy1, 0, false);
				}
			} catch (Exception ex) {
				mSystem.println("paint effauto null img1: " + IDImage + " " + ex.toString() + " "
						+ eff.mRunFrame.length);
				isPaint = false;
				isUpdate = false;
			}
		}
	}

	/**
	 * Draws at a caller-given origin plus dxx and dyy; there is no TypeItem dispatch and no
	 * isMapchienthanh exception here.
	 */
	public void paint(mGraphics g, int x1, int y1) {
		if (typedata == 1 && !isUpdate) {
			setdataFromSV(null);
			return;
		}
		if (GameCanvas.lowGraphic)
			return;
		if (!isUpdate || LoadMap.isShowEffAuto == LoadMap.EFF_PHOBANG_END)
			return;
		try {
			if (eff == null)
				return;
			if (!isPaint)
				return;
			short fIndex = eff.mRunFrame[f];
			int partcount = eff.mFrame[fIndex].mpart.length;
			for (int i = 0; i < partcount; i++) {
				MainPartImage mppi = (MainPartImage) eff.hashImage
						.get("" + eff.mFrame[fIndex].mpart[i].idPartImage);
				mImage IMGEFF = ImageEffectAuto.setImage(IDImage);
				if (mppi == null || IMGEFF == null || IMGEFF.image == null) {
					continue;
				}
				short sx = mppi.x;
				short sy = mppi.y;
				short dw = mppi.w;
				short dh = mppi.h;
				int dx1 = x1 + dx + eff.mFrame[fIndex].mpart[i].x + dxx;
				int dy1 = y1 + dy + eff.mFrame[fIndex].mpart[i].y + dyy;
				int tran = 0;
				g.drawRegion(IMGEFF, sx, sy, dw, dh, tran, dx1, dy1, 0, false);
			}
		} catch (Exception ex) {
			mSystem.println("paint effauto null img " + IDImage + " " + ex.toString());
			isPaint = false;
			isUpdate = false;
		}

	}

	/**
	 * Unlike paint, this path draws in low-graphics mode and ignores EFF_PHOBANG_END.
	 */
	public void paintMatna(mGraphics g) {
		if (typedata == 1 && !isUpdate) {
			setdataFromSV(null);
			return;
		}
		try {
			if (eff == null) {
				return;
			}
			if (!isPaint) {
				return;
			}
			short fIndex = eff.mRunFrame[f];
			int partcount = eff.mFrame[fIndex].mpart.length;
			for (int i = 0; i < partcount; i++) {
				MainPartImage mppi = (MainPartImage) eff.hashImage
						.get("" + eff.mFrame[fIndex].mpart[i].idPartImage);
				mImage IMGEFF = ImageEffectAuto.setImage(IDImage);
				if (mppi == null || IMGEFF == null || IMGEFF.image == null) {
					continue;
				}
				short sx = mppi.x;
				short sy = mppi.y;
				short dw = mppi.w;
				short dh = mppi.h;
				int dx1 = x + dx + eff.mFrame[fIndex].mpart[i].x;
				int dy1 = y + dy + eff.mFrame[fIndex].mpart[i].y;
				int tran = 0;
				g.drawRegion(IMGEFF, sx, sy, dw, dh, tran, dx1, dy1, 0, false);
			}
		} catch (Exception ex) {
			mSystem.println("paint effauto null img1: " + ex.toString());
			isPaint = false;
			isUpdate = false;
		}
	}

	@Override
	public void setDataEff(byte[] data) {
		// Data here is used only if no template is cached yet for IDImage; timeBegin restarts the
		// typeEffect 2 timer.
		eff = loadTemEff(IDImage, data);
		timeBegin = GameCanvas.timeNow;
		isPaint = true;
		isUpdate = true;
		setPlaySound();
	}

	/**
	 * Maps IDImage to a sound id and a timePlaySound range; unlisted ids keep -1, so no sound
	 * plays. Id 29 gets sound 47, which only the typeEffect 4 branch of update can play.
	 */
	public void setPlaySound() {
		switch (IDImage) {
		case 7: {
			indexSound = 48;
			timePlaySound = 200;
			break;
		}
		case 6: {
			indexSound = 50;
			timePlaySound = 2;
			break;
		}
		case 15:
		case 17:
		case 18:
		case 32:
		case 30: // lửa
		case 0: { // lửa
			indexSound = 53;
			timePlaySound = 2;
			break;
		}
		case 19:
		case 20:
		case 31: { // nước
			indexSound = 55;
			timePlaySound = 2;
			break;
		}
		case 28: {// phun nước
			indexSound = 54;
			timePlaySound = 2;
			break;
		}
		case 9:
		case 12: {
			indexSound = 52;
			timePlaySound = 2;
			break;
		}
		case 11: {
			indexSound = 49;
			timePlaySound = 2;
			break;
		}
		case 22: { // giọt nước
			indexSound = 56;
			timePlaySound = 2;
			break;
		}
		case 29: {
			indexSound = 47;
			timePlaySound = 3;
			break;
		}
		}
	}
	
	/**
	 * Given bytes are used directly; otherwise the data comes from ALL_DATA_EFF_AUTO, then from
	 * RMS, and finally a placeholder is cached.
	 */
	public void setdataFromSV(byte[] data) {
		if (data != null && data.length > 0) {
			eff = loadTemEff(IDImage, data);
			timeBegin = GameCanvas.timeNow;
			isPaint = true;
			isUpdate = true;
			setPlaySound();
		} else {
			DataEffAuto dataAutoEff = (DataEffAuto) ALL_DATA_EFF_AUTO.get("" + IDImage);
			if (dataAutoEff == null) {
				byte[] tem_data = getdataFromRMS();
				if (tem_data != null && tem_data.length > 0) {
					dataAutoEff = new DataEffAuto(IDImage);
					dataAutoEff.setdata(tem_data);
					ALL_DATA_EFF_AUTO.put(IDImage + "", dataAutoEff);
					eff = loadTemEff(IDImage, dataAutoEff.data);
					timeBegin = GameCanvas.timeNow;
					isPaint = true;
					isUpdate = true;
					dataAutoEff.timeremove = GameCanvas.timeNow;// up thời gian khi nó đang hongr play
					setPlaySound();
				} else {
					// Placeholder with no data, so later calls skip RMS; the check below keeps
					// isUpdate false until its data is filled.
					dataAutoEff = new DataEffAuto(IDImage);
					ALL_DATA_EFF_AUTO.put(IDImage + "", dataAutoEff);
					ImageEffectAuto.setImage(IDImage);
					dataAutoEff.timeremove = GameCanvas.timeNow;// up thời gian khi nó đang hongr play
				}
			}
			// Covers a cache hit that already holds data.
			if (dataAutoEff != null && dataAutoEff.data != null && dataAutoEff.data.length > 0) {
				eff = loadTemEff(IDImage, dataAutoEff.data);
				timeBegin = GameCanvas.timeNow;
				isPaint = true;
				isUpdate = true;
				setPlaySound();
			}
		}
	}

	public void setidActor(int id) {
		idActor = (short) id;
	}

	@Override
	public void update() {
		// While isUpdate is false, the two condition terms joined by || below still let updates
		// run on an isMapchienthanh map, in low-graphics mode, or before loading.
		if (typedata == 1 && !isUpdate) {
			return;
		}
		try {
			if (TypeItem == 3) {
				f++;
				// The run ends one entry early, so the last mRunFrame entry is never shown; with
				// length 10, f is reset as soon as it reaches 9.
				if (f >= eff.mRunFrame.length - 1) {
					f = 0;
					wantdestroy = true;
				}
				return;
			} else if (!GameCanvas.lowGraphic && isUpdate
					&& LoadMap.isShowEffAuto != LoadMap.EFF_PHOBANG_END
					|| GameScreen_2.infoGame.isMapchienthanh()) {
				if (TypeItem == 2) {
					if (timelive - mSystem.currentTimeMillis() < 0) {
						wantdestroy = true;
					}
				}
				// Effect 51 plays once and then holds its last frame.
				if (IDImage == 51) {
					f++;
					if (f >= eff.mRunFrame.length - 1) {
						f = eff.mRunFrame.length - 1;
					}
				} else if (f >= eff.mRunFrame.length - 1) {
					switch (typeEffect) {
					// Stays hidden while counting ticks; with valueEffect 3 it is hidden for two
					// ticks, and on the third it resets to frame 0 and shows again.
					case 0:// repay n
						nCountReplay++;
						isPaint = false;
						if (nCountReplay >= valueEffect) {
							nCountReplay = 0;
							isPaint = true;
							f = 0;
						}
						break;
					case 1:// repay vo tận
						f = 0;
						break;
					// Checked only every fifth gameTick; it restarts once more than valueEffect
					// whole seconds have passed since timeBegin.
					case 2:// repay n giây
						isPaint = false;
						if (GameCanvas.gameTick % 5 == 0) {
							if ((GameCanvas.timeNow - timeBegin) / 1000 > valueEffect) {
								timeBegin = GameCanvas.timeNow;
								f = 0;
								isPaint = true;
							}
						}
						break;
					// While Loop is above 0, each tick at the end has a random chance to use up
					// one loop and restart; until then the last frame stays visible.
					case 3:// theo Loop
						if (Loop >0 && CRes.random(valueEffect) == 0) {
							Loop -= 1;
							f = 0;
						}else if(Loop <=0){
							wantdestroy = true;
							isPaint = false;
							isUpdate = false;
						}
						break;
					// Restarts at random and may play the sound chosen by setPlaySound.
					case 4://đánh ngẫu nhiên theo % 
						if (CRes.random(valueEffect) == 0) {
							f = 0;
							if (indexSound >= 0) {
								if (CRes.random(timePlaySound) == 0) {
									if (isInScreen()) {
										mSound.playSound(indexSound, mSound.volumeSound);
									}
								}
							}
						}
					}
				} else {
					f++;
				}
			} else {
				return;
			}
		} catch (Exception e) {
			// For example, a null eff throws here, which turns the effect off.
			mSystem.println("eff=" + IDImage + e.toString());
			isPaint = false;
			isUpdate = false;
		}
		// Not reached on the TypeItem 3 or skipped-update paths, which return earlier.
		setBeginSound();
	}

}
