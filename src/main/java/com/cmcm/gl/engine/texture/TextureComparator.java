/*
 * Sorts RenewableTextures by lastUsedTime, oldest first. A null texture counts as time 0.
 */
package com.cmcm.gl.engine.texture;

import java.util.Comparator;

class TextureComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        RenewableTexture textureA = (RenewableTexture) obj1;
        RenewableTexture textureB = (RenewableTexture) obj2;
        return compareByLastUse(textureA, textureB);
    }

    public int compareByLastUse(RenewableTexture textureA, RenewableTexture textureB) {
        int timeA = (textureA != null) ? textureA.lastUsedTime : 0;
        int timeB = (textureB != null) ? textureB.lastUsedTime : 0;
        // For example, times 5 and 9 give -4, so the texture used at 5 sorts first.
        return timeA - timeB;
    }
}
