// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
			final IEntityModifierListener pListener) {
		super(pDuration, pFromScale, pToScale, pListener);
	}

	/**
	 * Unlike AndEngine, which scales any IEntity, this stub casts to Entity.
	 */
	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		((Entity) pItem).setScale(pValue);
	}
}
