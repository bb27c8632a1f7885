/*
 * Plays the game's music and sound effects from asset files, each of whose bytes is XORed with 3
 * before use. init must run first: it builds one prepared MediaPlayer per music index and one
 * single-stream SoundPool per effect index, loading the asset names "0", "1", ... through
 * getMediaSoundFile and getSoundPoolSource. The play, pause and stop methods then index the shared
 * static arrays music, sound, soundID and streamID by the MUSIC_ and SOUND_ constants, gated by
 * isMusic and isSound.
 */
package CLib;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.fensadex.knightageindo.TemCanvas;
import com.fensadex.knightageindo.TemMidlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class mSound {
	// Sound da load
	public static int[] soundID;
	// stream ID returned by the last play on each pool
	private static int[] streamID;
	// soundPool duoc load +play tren pool do
	public static SoundPool[] sound;
	/**
	 * Indexed by the MUSIC_ constants; each entry is the player built from asset
	 * music/<index>.ebs.
	 */
	public static MediaPlayer[] music;
	public static boolean isEnableSound = true;
	public static float volumeSound = 0;
	public static float volumeMusic = 0;
	/**
	 * Stays -1 until pauseCurMusic records the index of a track it paused.
	 */
	public static int CurMusic = -1;

	/** max volume supported */
	private static final int MAX_VOLUME = 10;

	/**
	 * The SOUND_ values 0 to 57 are indices into sound, soundID and streamID, so playing all of
	 * them needs init to have been called with at least 58 sounds.
	 */
	public static final byte SOUND_2KIEM_LV1 = 0;
	public static final byte SOUND_SUNG_LV1 = 1;
	public static final byte SOUND_PS_LV1 = 2;

	public static final byte SOUND_KIEM_LV1 = 3;
	public static final byte SOUND_KIEM_LV2 = 4;
	public static final byte SOUND_KIEM_LV3 = 5;
	public static final byte SOUND_KIEM_LV4 = 6;

	public static final byte SOUND_2KIEM_LV2 = 7;
	public static final byte SOUND_2KIEM_LV3_GAIDOC = 8;
	public static final byte SOUND_2KIEM_LV3_PHANTHAN = 9;
	public static final byte SOUND_2KIEM_LV4_5KIEM = 10;
	public static final byte SOUND_2KIEM_LV5_MUADOC = 11;

	public static final byte SOUND_SUNG_LV2_3VIEN = 12;
	public static final byte SOUND_PS_LV2 = 13;
	public static final byte SOUND_PS_LV3 = 14;
	public static final byte SOUND_PS_LV4 = 15;
	public static final byte SOUND_PS_LV5 = 16;

	public static final byte SOUND_SUNG_LV2_DANDIEN = 17;
	public static final byte SOUND_SUNG_LV3_TENLUA = 18;
	public static final byte SOUND_SUNG_LV3_LASER = 19;
	public static final byte SOUND_SUNG_LV4_BAODAN = 20;
	public static final byte SOUND_SUNG_LV4_SET = 21;
	public static final byte SOUND_SUNG_LV5_MUASET = 22;
	public static final byte SOUND_SUNG_LV5_MUATENLUA = 23;

	public static final byte SOUND_EFF_CUONGHOA1 = 24;
	public static final byte SOUND_PET_SOI = 25;

	public static final byte SOUND_EFF_CUONGHOA_OK = 26;
	public static final byte SOUND_EFF_CUONGHOA_FAIL = 27;

	public static final byte SOUND_EFF_COIN_GEM = 28;
	public static final byte SOUND_EFF_SHOW_BOX = 29;
	public static final byte SOUND_EFF_GONG_BUFF_NU = 30;
	public static final byte SOUND_EFF_GONG_BUFF_NAM = 31;
	public static final byte SOUND_EFF_THIENTHACHROI = 32;

	public static final byte SOUND_EFF_BOSSXUATHIEN = 33;
	public static final byte SOUND_EFF_BOSS_S_PHONG = 34;
	public static final byte SOUND_EFF_BOSS_S_NUOC = 35;
	public static final byte SOUND_EFF_BOSS_S_TOA = 36;
	public static final byte SOUND_EFF_BOSS_S_LUA = 37;

	public static final byte SOUND_EFF_BIDANH = 38;
	public static final byte SOUND_EFF_GIAOTIEP = 39;
	public static final byte SOUND_EFF_THAYDO = 40;

	public static final byte SOUND_EFF_CLICK = 41;
	public static final byte SOUND_EFF_MENU = 42;
	public static final byte SOUND_EFF_THOREN = 43;

	public static final byte SOUND_EFF_DAMDONG1 = 44;
	public static final byte SOUND_EFF_TELE = 45;

	public static final byte SOUND_EFF_BUOCCHAN = 46;
	public static final byte SOUND_EFF_MEO = 47;
	public static final byte SOUND_EFF_GA = 48;

	public static final byte SOUND_EFF_ECH = 49;
	public static final byte SOUND_EFF_ECH_TIEP_NUOC = 50;

	public static final byte SOUND_EFF_PLAYERDINUOC = 51;
	public static final byte SOUND_EFF_CHUOT = 52;
	public static final byte SOUND_EFF_DUOCLUA = 53;
	public static final byte SOUND_EFF_VOIPHUNNUOC = 54;
	public static final byte SOUND_EFF_NUOCCHAY = 55;
	public static final byte SOUND_EFF_GIOTNUOC = 56;

	public static final byte SOUND_PET_BAN_TEN = 57;

	/**
	 * The MUSIC_ values 0 to 9 are indices into music, so init needs at least 10 music entries to
	 * cover them.
	 */
	public static final byte MUSIC_LANG = 0;
	public static final byte MUSIC_THANHPHO = 1;
	public static final byte MUSIC_THIENNHIEN = 2;
	public static final byte MUSIC_HANGDONG = 3;
	public static final byte MUSIC_DAMLAY = 4;
	public static final byte MUSIC_GIOTHOI = 5;
	public static final byte MUSIC_BOSS = 6;

	public static final byte MUSIC_SUOIMA = 7;
	public static final byte MUSIC_SAMAC = 8;
	public static final byte MUSIC_PHOBANG = 9;

	public static boolean isMusic = true;
	public static boolean isSound = true;

	public static void SetLoopSound(int id, float vol, int numLoop) {
		if (!isSound || sound == null)
			return;

		// A zero loop count plays the sample at zero volume with no repeat, replacing the stored
		// stream ID; any other count plays at vol and repeats numLoop extra times (-1 in SoundPool
		// means endless).
		if (numLoop == 0)
			streamID[id] = sound[id].play(soundID[id], 0, 0, 0, 0, 1f);
		else
			streamID[id] = sound[id].play(soundID[id], vol, vol, 0, numLoop, 1f);
	}

	public static void UnSetLoopAll() {
		if (!isSound || sound == null)
			return;

		// Each pool replays its sample at zero volume with no loop, and the new stream ID replaces
		// the stored one.
		for (int i = 0; i < sound.length; i++) {
			try {
				streamID[i] = sound[i].play(soundID[i], 0, 0, 0, 0, 1f);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	public static MediaPlayer getMediaSoundFile(String sound) {
		MediaPlayer sound2 = new MediaPlayer();
		mSystem.outz("name=" + sound);
		try {
			InputStream ins = TemMidlet.asset.open("music/" + sound + ".ebs");
			byte[] b;
			try {
				// The whole asset is read in one read call, sized by available().
				b = new byte[ins.available()];
				ins.read(b); // read music and set into file
			} finally {
				ins.close();
			}
			// Each byte is XORed with 3 to give the bytes written to the .ogg cache file.
			for (int i = 0; i < b.length; i++)
				b[i] ^= 3;

			// write file to device
			File file = new File(TemCanvas.Context.getCacheDir() + "/musicfile.ogg");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(b);
			} finally {
				fos.close();
			}

			FileInputStream fis = new FileInputStream(file);
			// The player takes the file descriptor, after which the stream is closed and the cache
			// file deleted before prepare runs.
			sound2.setDataSource(fis.getFD());

			fis.close();
			file.delete();
			sound2.prepare();
		} catch (IOException e) {
			System.out.println("am thanh loi: " + sound);
			e.printStackTrace();
		} finally {
			System.gc();
		}
		return sound2;
	}

	/**
	 * Same decode-to-cache steps as getMediaSoundFile, but the file name includes the sound name,
	 * and the result is loaded into pool sound[idx], which must already exist.
	 */
	public static int getSoundPoolSource(int idx, String name) {
		InputStream inputStream;
		try {
			// copy file to device
			inputStream = TemMidlet.asset.open("sound/" + name + ".ebs");

			byte[] b;
			try {
				b = new byte[inputStream.available()];
				inputStream.read(b); // read music and set into file
			} finally {
				inputStream.close();
			}
			for (int i = 0; i < b.length; i++)
				b[i] ^= 3;

			File file = new File(TemMidlet.instance.getCacheDir() + "/msound" + name + ".ogg");
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(b);
			} finally {
				fos.close();
			}

			// Returns the sample ID from load; priority argument 0.
			int rt = sound[idx].load(TemMidlet.instance.getCacheDir() + "/msound" + name + ".ogg", 0);
			file.delete();
			return rt;

		} catch (IOException e) {
			System.out.println("tieng dong loi: " + name + e.getMessage());
			// -1 is stored by init as the sample ID when the asset cannot be read.
			return -1;
		}
	}

	public static void init(int numberMusicOrder, int numberSoundOder) {
		// load music (Media Player)

		music = new MediaPlayer[numberMusicOrder];

		// Asset names are the indices, so music i comes from music/i.ebs.
		for (int i = 0; i < music.length; i++) {
			music[i] = getMediaSoundFile(i + "");
		}

		soundID = new int[numberSoundOder];
		streamID = new int[numberSoundOder];

		sound = new SoundPool[numberSoundOder];
		// The pool at index i must be created before getSoundPoolSource(i, ...) is called, because
		// that method loads into sound[idx].
		for (int i = 0; i < sound.length; i++) {
			sound[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			// The load listener does nothing, so play may be called before a sample finishes
			// loading.
			sound[i].setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

				}
			});
			soundID[i] = getSoundPoolSource(i, i + "");
		}

		System.gc();
	}

	public static void pauseCurMusic() {
		// If several tracks are playing, CurMusic ends up as the highest index among them.
		for (int i = 0; i < music.length; i++) {
			if (music[i].isPlaying()) {
				music[i].pause();
				CurMusic = i;
			}
		}
	}

	public static void playMus(int id, float vol, boolean loop) {
		if (!isMusic) {
			return;
		}

		// All other playing tracks are paused first; this runs even when id turns out to be out of
		// range below.
		if (music != null) {
			for (int i = 0; i < music.length; i++) {
				if (music[i] != null) {
					if (music[i].isPlaying() && i != id) {
						music[i].pause();
					}
				}
			}
		}

		if (id < 0 || id > (music.length - 1))
			return;

		try {
			music[id].setVolume(vol, vol);
			music[id].setLooping(loop);
			// A track already playing only has its volume and looping updated; otherwise it
			// restarts from position 0.
			if (!music[id].isPlaying()) {
				music[id].seekTo(0);
				music[id].start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	public static void playSound(int id, float vol) {
		if (!isSound || sound == null)
			return;
		try {
			streamID[id] = sound[id].play(soundID[id], vol, vol, 0, 0, 1f);

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	public static void playSound(int id, float vol, int loopNum) {
		// Unlike the two-argument overload, this also returns quietly when the pool at id is null.
		if (!isSound || sound == null || sound[id] == null)
			return;
		try {
			streamID[id] = sound[id].play(soundID[id], vol, vol, 0, loopNum, 1f);

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	/*
	 * convert volume into log volume
	 */
	public static void setVolume(int id, int argv1, int volume) {
		// Maps a 0 to 10 scale onto a logarithmic gain: volume 0 gives 1 - ln10/ln10 = 0, volume 5
		// gives 1 - ln5/ln10 ≈ 0.30, volume 9 gives 1 - 0 = 1.
		double numerator = Math.log(MAX_VOLUME - volume);
		double denominator = Math.log(MAX_VOLUME);
		// update
		float vol = (float) (1 - numerator / denominator);

		if (music[id] != null)
			music[id].setVolume(vol, vol);
	}

	public static void stopSoundAll() {
		if (sound == null) {
			return;
		}
		for (int i = 0; i < sound.length; i++) {
			// Stops only the last stream started on each pool, which is the one its single stream
			// can hold.
			if (sound[i] != null)
				sound[i].stop(streamID[i]);
		}

		System.gc();
	}
}
