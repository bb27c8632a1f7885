package standin;

/**
 * The first quest, which the Elder offers a character once it has talked to him (the NPC's talk,
 * 23, answered by the quest lists, 52): three slimes to drive away. Quests keeps it with the
 * others and answers for it; taking it (quest, 52) is what starts the client's tutorial
 * (GameObjects.MainHelp) on a first character. Cancelling offers it again.
 */
class FirstQuest {

	/**
	 * The Elder (World's map 0) and the quest's id. NPC ids differ from those of the monsters and
	 * players: the client looks an NPC up by its id among every object of the map.
	 */
	static final int ELDER = 21, ID = 1;
	/** The goal: slimes (monster kind 0) to beat. */
	static final int SLIME = 0, SLIMES = 3;

	static Quests.Quest quest() {
		Quests.Quest q = new Quests.Quest(ID, true, "Slimes in the meadow", ELDER, ELDER, Quests.KILL);
		q.talk = "Slimes are eating the crops. Drive " + SLIMES + " of them away, and come back to me.";
		q.detail = "Drive away " + SLIMES + " slimes, then see the Elder.";
		q.thanks = "The crops are safe again. Thank you, traveller.";
		q.goals = new int[] { SLIME };
		q.needed = new int[] { SLIMES };
		q.help = new String[] { "The slimes are in the meadow." };
		q.xp = 60;
		q.coin = 100;
		return q;
	}
}
