package DrameTro;

import CLib.mVector;

/**
 * The effects shown on the monsters of the current map. The loading screen empties the list
 * when a new map opens.
 */
public class EffectMonster {

	public static mVector listEffectMonster = new mVector("EffectMonster listEffectMonster");
}
