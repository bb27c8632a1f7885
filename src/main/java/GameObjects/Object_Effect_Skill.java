package GameObjects;

import Skill.Monster_Skill;

/**
 * One target of a skill or attack: the object's ID and its typeObject (tem), as get_Object looks
 * them up. hpShow is the damage shown on that target, and skillMonster the monster skill used
 * against it when a monster or pet attacks.
 */
public class Object_Effect_Skill {
	public short ID;
	public byte tem;
	public int hpShow;
	public Monster_Skill skillMonster;

	public Object_Effect_Skill(short ID, byte tem) {
		this.ID = ID;
		this.tem = tem;
	}

	public Object_Effect_Skill(short ID, byte tem, int hpShow) {
		this.ID = ID;
		this.tem = tem;
		this.hpShow = hpShow;
	}
}
