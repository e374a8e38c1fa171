// Stand-in for AndEngine's BaseResolutionPolicy; nothing is measured without a renderer.
package org.andengine.engine.options.resolutionpolicy;

public abstract class BaseResolutionPolicy {
}
