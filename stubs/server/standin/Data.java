package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The data and pictures the client asks for while it plays: pictures by kind and id (-52, -51),
 * equipment and material templates (28, -106), one monster (7) or player (5) of the map. A
 * picture is the file of that name under the client's assets (src/main/assets) when there is
 * one, else a plain placeholder of the size the client cuts it at.
 */
class Data {

	/** The client's assets, read from the working folder (the checkout). */
	static final File ASSETS = new File(System.getProperty("game.assets", "src/main/assets"));
	/** The folders of the character parts (types 0..6), as FilePack.charAvatar names them. */
	static final String[] PARTS = { "body", "leg", "head", "hat", "eye", "hair", "wing" };
	/** Placeholder part pictures: width, height, x and y from the character's feet. */
	static final int[][] PART_BOX = { { 16, 16, -8, -30 }, { 12, 14, -6, -14 }, { 14, 14, -7, -44 },
			{ 16, 8, -8, -50 }, { 8, 4, -4, -38 }, { 16, 8, -8, -48 }, { 24, 16, -12, -36 } };

	static void register(GameServer s) {
		s.on(-52, Data::picture);
		s.on(-51, Data::image);
		s.on(28, Data::itemTemplate);
		s.on(-106, Data::materialTemplate);
		s.on(7, Data::monster);
		s.on(5, Data::player);
	}

	// -52 load_image_data_part_char: byte type, short id; answered by -52: byte type, short id,
	// short version, int n, n bytes PNG, short n, n bytes data
	static void picture(Conn c, DataInputStream in) throws IOException {
		int type = in.readByte() & 0xff;
		short id = in.readShort();
		String path;
		byte[] png = null, data = null;
		if (type <= 6) {
			path = "c/" + PARTS[type] + "/b" + id + "_" + PARTS[type];
			png = asset(path + ".png");
			data = png != null ? asset(path + "_data") : null;
			if (png == null || data == null) {
				int[] b = PART_BOX[type];
				png = placeholder(b[0], b[1], type);
				data = partData(type, b);
			}
		} else {
			path = folder(c, type, id);
			png = path == null ? null : asset(path + ".png");
			if (png != null && type == 106) {
				data = asset(path + "_data");
			}
			if (png == null) {
				int[] size = size(c, type, id);
				png = placeholder(size[0], size[1], type);
			}
		}
		if (data == null) {
			data = new byte[0];
		}
		c.send(new Out(-52).b(type).s(id).s(0).i(png.length).raw(png).s(data.length).raw(data));
	}

	// -51 load_image: short id; answered by -51: short id, int n, n bytes PNG (9999: the code of
	// the character's captcha ghost, Fight)
	static void image(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		byte[] png = id == Fight.CAPTCHA_PICTURE ? Fight.captchaPicture(c) : placeholder(40, 20, id);
		c.send(new Out(-51).s(id).i(png.length).raw(png));
	}

	// 28 get_Item_Tem: short id; answered by 28: short id, UTF name, byte typeItem, byte idPart,
	// byte clazz, short icon, byte n, n x (byte stat id, int value)
	static void itemTemplate(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		c.send(new Out(28).s(id).u("Item " + id).b(0).b(0).b(4).s(id).b(0));
	}

	// -106 RequestMaterialTemplate: short id; answered by -106: short id, UTF name, short image,
	// long price, byte priceType, UTF content, int value, byte typeMaterial, byte canSell,
	// byte canTrade
	static void materialTemplate(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		Out forge = Forge.template(id);
		c.send(forge != null ? forge
				: new Out(-106).s(id).u("Material " + id).s(id).l(5).b(0).u("Used at the forge.").i(1).b(0).b(1).b(1));
	}

	// 7 monster_info: short id; answered by 7 with that monster of the character's map
	static void monster(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		if (c.hero == null) {
			return;
		}
		GameMap.Monster m = c.server.world.maps.get(c.hero.map).monster(id);
		if (m != null) {
			c.send(GameMap.monsterInfo(java.util.List.of(m)));
		}
	}

	// 5 char_info: short id; answered by 5 with that player, when on the same map and area
	static void player(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		if (c.hero == null) {
			return;
		}
		for (Conn o : c.server.world.maps.get(c.hero.map).players) {
			if (o.hero != null && o.hero.id == id && o.hero.area == c.hero.area) {
				c.send(Entry.charInfo(o.hero));
			}
		}
	}

	/** The asset of a picture kind (ObjectData's folders, effects), without ".png". */
	static String folder(Conn c, int type, int id) {
		switch (type) {
			case 7:
			case 111:
				return "effauto/eff_" + id;
			case 110:
				return "eff/g" + id;
			case 112:
			case 113:
				return "imgDataEff/" + id;
			case 100:
				return "item/" + id;
			case 101:
				return "potion/" + id;
			case 102:
				return "material/" + id;
			case 103:
				return "questitem/" + id;
			case 104:
				return "monster/" + id;
			case 105:
				return "npc/" + id;
			case 106:
				return "pet/" + id;
			case 107:
				return "skill/" + id;
			case 108:
				return "mount/" + id;
			case 109:
				return "iconclan/" + id;
			case 114:
				return "iconarcheclan/" + id;
		}
		return null;
	}

	/** The size a placeholder of that kind is drawn at: a sheet of the frames the client cuts. */
	static int[] size(Conn c, int type, int id) {
		switch (type) {
			case 104:
				// five frames of 24 x 24, one above the other
				return new int[] { 24, 120 };
			case 105:
				for (GameMap m : c.server.world.maps.values()) {
					for (GameMap.Npc n : m.npcs) {
						if (n.image == id) {
							return new int[] { 24, 32 * n.nFrame };
						}
					}
				}
				return new int[] { 24, 32 };
			case 110:
				// four frames of 40 x 40
				return new int[] { 40, 160 };
			case 108:
				return new int[] { 32, 32 };
		}
		return new int[] { 16, 16 };
	}

	/**
	 * A part's data as CharPartInfo reads it: for 3 frames, the rectangle (x, y, w, h) of each of
	 * the part's pieces in the picture; then for 4 frames, 6 x (dx, dy) from the character's feet.
	 * Every piece is the whole placeholder.
	 */
	static byte[] partData(int type, int[] box) {
		int pieces = type <= 1 ? 5 : type == 6 ? 2 : 1;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		for (int f = 0; f < 3; f++) {
			for (int p = 0; p < pieces; p++) {
				bo.write(0);
				bo.write(0);
				bo.write(box[0]);
				bo.write(box[1]);
			}
		}
		for (int f = 0; f < 4; f++) {
			for (int j = 0; j < 6; j++) {
				bo.write(box[2]);
				bo.write(box[3]);
			}
		}
		return bo.toByteArray();
	}

	static byte[] asset(String path) {
		File f = new File(ASSETS, path);
		try {
			return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** A plain w x h PNG: a filled box with a dark edge, its colour taken from seed. */
	static byte[] placeholder(int w, int h, int seed) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((seed * 37 % 360) / 360f, 0.5f, 0.9f));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.DARK_GRAY);
		g.drawRect(0, 0, w - 1, h - 1);
		g.dispose();
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bo);
			return bo.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
