/*
 * Keeps two static lists of MainEffect objects and runs them as a group. Effects are added through
 * the static helpers, then each list paints, updates and clears its own entries. Painting walks
 * forward and skips effects flagged isRemove, while updating and clearing walk backward so that
 * removing an entry does not shift the ones still to be visited.
 */
package Model;

import CLib.mGraphics;
import CLib.mVector;

import DrameTro.MainEffect;

public class EffectManager extends mVector {

    public static EffectManager lowEffects = new EffectManager();
    public static EffectManager hiEffects = new EffectManager();

    public static void addHiEffect(MainEffect effect) {
        hiEffects.addElement(effect);
    }

    public static void addLowEffect(MainEffect effect) {
        lowEffects.addElement(effect);
    }

    public void paintAll(mGraphics g) {
        for (int i = 0; i < this.size(); i++) {
            MainEffect effect = (MainEffect) this.elementAt(i);
            if (effect == null) {
                continue;
            }
            // Flagged effects are still in the list until the next updateAll drops them, so they
            // are skipped here rather than painted.
            if (effect.isRemove) {
                continue;
            }
            effect.paint(g);
        }

    }

    public void reMoveAll() {
        // Null slots are skipped, not removed, so after this call the list can still hold nulls.
        for (int i = this.size()-1; i >=0 ; i--) {
            MainEffect effect = (MainEffect) this.elementAt(i);
            if (effect == null) {
                continue;
            }
            effect.isRemove = true;
            removeElementAt(i);
        }

    }

    public void updateAll() {
        for (int i = this.size() - 1; i >=0 ; i--) {
            MainEffect effect = (MainEffect) this.elementAt(i);
            if (effect == null) {
                continue;
            }
            effect.update();
            // The flag is checked after update, so an effect that ends itself during this update
            // is dropped in the same pass.
            if (effect.isRemove) {
                this.removeElementAt(i);
            }
        }
    }
}
