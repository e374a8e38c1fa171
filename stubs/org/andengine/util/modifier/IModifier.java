// Stand-in for AndEngine's IModifier.
package org.andengine.util.modifier;

/**
 * Declares only onUpdate.
 */
public interface IModifier<T> {
	/** Advances the modifier on its item; true once it has finished. */
	boolean onUpdate(float pSecondsElapsed, T pItem);
}
