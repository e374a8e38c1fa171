// Stand-in for AndEngine's FontManager; there are no GL fonts to manage.
package org.andengine.opengl.font;

public class FontManager {
}
