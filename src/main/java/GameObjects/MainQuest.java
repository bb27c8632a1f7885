package GameObjects;

import CLib.mVector;

import BraviVik.TabQuest;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.T;

/**
 * A quest and the player's quest lists. vecQuestList holds the quests an NPC offers (given by
 * idNPC_From), vecQuestFinish those done and ready to hand in to idNPC_To, vecQuestDoing_Main and
 * vecQuestDoing_Sub those in progress (main and side quests).
 * <p>
 * typeQuest 0 collects the quest items mIdQuest (names in TabQuest.nameItemQuest), 1 kills the
 * monsters of the catalog ids mIdQuest; mQuestGot and mtotalQuest are the counts so far and
 * needed. Other types are talks. strShowDialog is what the NPC says when the quest is offered or
 * handed in, strShortDetail the description of a quest in progress, mstrHelp the lines shown
 * under a finished quest in the quest log.
 */
public class MainQuest {
	public static mVector vecQuestList = new mVector("MainQuest vecQuestList");
	public static mVector vecQuestFinish = new mVector("MainQuest vecQuestFinish");
	public static mVector vecQuestDoing_Main = new mVector("MainQuest vecQuestDoing_Main");
	public static mVector vecQuestDoing_Sub = new mVector("MainQuest vecQuestDoing_Sub");

	public int ID;
	public boolean isMain;
	public String name = "";
	public int idNPC_From;
	public int idNPC_To;
	public byte typeQuest;
	public short[] mIdQuest = new short[0];
	public short[] mQuestGot = new short[0];
	public short[] mtotalQuest = new short[0];
	public String strShortDetail = "";
	public String strShowDialog = "";
	public String[] mstrHelp = new String[0];

	public MainQuest() {
	}

	public MainQuest(int ID, boolean isMain, String name, int idNPC_From, int idNPC_To, byte typeQuest) {
		this.ID = ID;
		this.isMain = isMain;
		this.name = name;
		this.idNPC_From = idNPC_From;
		this.idNPC_To = idNPC_To;
		this.typeQuest = typeQuest;
	}

	/**
	 * The NPC's talk for this quest, with the button that accepts it (an offered quest) or hands
	 * it in (a finished one); the answer goes to the server as quest action 0 or 1.
	 */
	public void beginQuest() {
		byte type = (byte) (vecQuestFinish.contains(this) ? 1 : 0);
		if (GameScreen_2.player != null) {
			GameScreen_2.player.currentQuest = this;
		}
		GameCanvas.start_Quest_Dialog(name, strShowDialog, ID, isMain ? 0 : 1, type);
	}

	/**
	 * Shows a quest in progress: its description and how far each goal has got.
	 */
	public void show_Info_Quest_Doing() {
		String info = strShortDetail;
		if (typeQuest == 0 || typeQuest == 1) {
			info += "\n " + T.mucdohoanthanh;
			for (int i = 0; i < mIdQuest.length; i++) {
				String goal = "";
				if (typeQuest == 1) {
					CatalogyMonster monster = MainMonster.getCatalogyMonster(mIdQuest[i]);
					if (monster != null) {
						goal = monster.name;
					}
				} else if (TabQuest.nameItemQuest != null && mIdQuest[i] >= 0
						&& mIdQuest[i] < TabQuest.nameItemQuest.length) {
					goal = TabQuest.nameItemQuest[mIdQuest[i]];
				}
				info += "\n " + goal + (goal.equals("") ? "" : ": ") + mQuestGot[i] + "/" + mtotalQuest[i];
			}
		}
		GameCanvas.start_Quest_Dialog(name, info, ID, isMain ? 0 : 1, (byte) 2);
	}
}
