package GameObjects;

import CLib.mHashtable;
import CLib.mImage;
import CLib.mVector;

import Model.CRes;
import Model.MainImage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import netcommand.global.GlobalService;

/**
 * Images of the game objects, looked up by kind and id and cached for the whole run. Each getter
 * returns a MainImage at once (never null); its img stays null until the picture is found.
 * <p>
 * Where a picture comes from, in order: the app's assets, "/" + folder + "/" + id + ".png"
 * (folders: item, potion, material, questitem, monster, npc, pet, skill, mount, iconclan,
 * iconarcheclan); then the record the server's image reply (cmd -52) was stored in,
 * "img_data_char_" + type + "_" + id (short id, int length + PNG bytes, short length + data
 * bytes, as CharPartInfo and ImageEffect read it); failing both it is asked from the server
 * with load_image_data_part_char(type, id), the type being one of the TYPE_ constants below.
 * While still missing, the record is looked at again every CHECK_RMS lookups and the request
 * repeated every REQUEST_AGAIN lookups.
 * <p>
 * A pet's data bytes (asset "/pet/" + id + "_data", or the data part of its record) are its
 * DataEffect, stored in Pet.PET_DATA under the id.
 */
public class ObjectData {
	public static final byte TYPE_ITEM = 100;
	public static final byte TYPE_POTION = 101;
	public static final byte TYPE_MATERIAL = 102;
	public static final byte TYPE_QUEST_ITEM = 103;
	public static final byte TYPE_MONSTER = 104;
	public static final byte TYPE_NPC = 105;
	public static final byte TYPE_PET = 106;
	public static final byte TYPE_SKILL = 107;
	public static final byte TYPE_MOUNT = 108;
	public static final byte TYPE_ICON_CLAN = 109;
	public static final byte TYPE_ICON_ARCHE_CLAN = 114;

	static final int CHECK_RMS = 30;
	static final int REQUEST_AGAIN = 600;

	public static mHashtable hashImage = new mHashtable();

	public static MainImage getImageItem(short id) {
		return getImage(TYPE_ITEM, "item", id);
	}

	public static MainImage getImagePotion(short id) {
		return getImage(TYPE_POTION, "potion", id);
	}

	public static MainImage getImageMaterial(short id) {
		return getImage(TYPE_MATERIAL, "material", id);
	}

	public static MainImage getImageQuestItem(short id) {
		return getImage(TYPE_QUEST_ITEM, "questitem", id);
	}

	public static MainImage getImagePartMonster(short id) {
		return getImage(TYPE_MONSTER, "monster", id);
	}

	public static MainImage getImagePartNPC(short id) {
		return getImage(TYPE_NPC, "npc", id);
	}

	public static MainImage getImagePet(int id) {
		return getImage(TYPE_PET, "pet", id);
	}

	public static MainImage getImageSkill(byte id) {
		return getImage(TYPE_SKILL, "skill", id);
	}

	public static MainImage getImageMount(short id) {
		return getImage(TYPE_MOUNT, "mount", id);
	}

	public static MainImage getImageIconClan(short id) {
		return getImage(TYPE_ICON_CLAN, "iconclan", id);
	}

	public static MainImage getImageIconArCheClan(short id) {
		return getImage(TYPE_ICON_ARCHE_CLAN, "iconarcheclan", id);
	}

	static MainImage getImage(byte type, String folder, int id) {
		String key = type + "_" + id;
		MainImage mi = (MainImage) hashImage.get(key);
		if (mi == null) {
			mi = new MainImage();
			hashImage.put(key, mi);
			mImage img = mImage.createImage("/" + folder + "/" + id + ".png");
			if (img.image != null) {
				setImage(mi, img);
				if (type == TYPE_PET) {
					DataInputStream dis = mImage.openFile("/" + folder + "/" + id + "_data");
					if (dis != null) {
						try {
							byte[] data = new byte[dis.available()];
							dis.readFully(data);
							putPetData(id, data);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (!loadFromRms(type, id, mi)) {
				GlobalService.gI().load_image_data_part_char(type, (short) id);
			}
		} else if (mi.img == null) {
			mi.timeImageNull++;
			if (mi.timeImageNull % CHECK_RMS == 0 && !loadFromRms(type, id, mi)
					&& mi.timeImageNull >= REQUEST_AGAIN) {
				mi.timeImageNull = 0;
				GlobalService.gI().load_image_data_part_char(type, (short) id);
			}
		}
		return mi;
	}

	/**
	 * Reads the stored server reply of an image, if there is one.
	 */
	static boolean loadFromRms(byte type, int id, MainImage mi) {
		String name = "img_data_char_" + type + "_" + id;
		byte[] record = CRes.loadRMS(name);
		if (record == null) {
			return false;
		}
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(record));
			dis.readShort();
			byte[] imgData = new byte[dis.readInt()];
			dis.readFully(imgData);
			byte[] data = null;
			if (dis.available() >= 2) {
				data = new byte[dis.readShort()];
				dis.readFully(data);
			}
			mImage img = mImage.createImage(imgData, 0, 0, name);
			if (img.image == null) {
				return false;
			}
			setImage(mi, img);
			if (type == TYPE_PET && data != null && data.length > 0) {
				putPetData(id, data);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	static void setImage(MainImage mi, mImage img) {
		mi.img = img;
		mi.count = 0;
		mi.timeImageNull = 0;
		mi.w = (short) mImage.getImageWidth(img.image);
		mi.h = (short) mImage.getImageHeight(img.image);
	}

	static void putPetData(int id, byte[] data) {
		mVector vec = new mVector("ObjectData pet " + id);
		vec.addElement(new DataEffect(data));
		Pet.PET_DATA.put(id + "", vec);
	}
}
