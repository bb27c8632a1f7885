package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The settings a character keeps on the server (Save_RMS_Server, 55, which Entry stores and
 * answers). The client asks for the SKILL record (0) once its skills are known (MainRMS.RequietRMS)
 * but never for the settings that follow from them: the AUTO (3) and TOUCH (4) records are sent
 * after it, when kept, so that they come back on the next start.
 */
class Settings {

	static final int SKILL = 0, AUTO = 3, TOUCH = 4;

	static void register(GameServer s) {
		s.on(55, Settings::afterSkills);
	}

	// 55 Save_RMS_Server: byte type (1 load), byte record; answered by 55: byte record, short n,
	// n bytes, for each record kept
	static void afterSkills(Conn c, DataInputStream in) throws IOException {
		byte type = in.readByte();
		byte record = in.readByte();
		if (c.hero == null || type != 1 || record != SKILL) {
			return;
		}
		for (int r : new int[] { AUTO, TOUCH }) {
			byte[] data = c.hero.records.get(r);
			if (data != null) {
				c.send(new Out(55).b(r).s(data.length).raw(data));
			}
		}
	}
}
