package GameObjects;

/**
 * Cooldown of one skill or potion slot. value is the milliseconds still to wait (it runs below 0
 * for a short flash once ready), limit the full cooldown, timebegin the clock of the last
 * countdown step. isSkillAttack marks an attack skill, whose cooldown is cleared with the others
 * of its kind.
 */
public class DelaySkill {
	public int value;
	public int limit;
	public long timebegin;
	public byte typeSkill;
	public boolean isSkillAttack = false;

	public DelaySkill() {
	}
}
