/*
 * Sorts RenewableTextures by lastUsedTime, oldest first. A null texture counts as time 0.
 */
package com.cmcm.gl.engine.texture;

import java.util.Comparator;

class TextureComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        RenewableTexture s = (RenewableTexture) obj1;
        RenewableTexture l = (RenewableTexture) obj2;
        return compareByLastUse(s, l);
    }

    public int compareByLastUse(RenewableTexture s, RenewableTexture l) {
        int r = (s != null) ? s.lastUsedTime : 0;
        int l2 = (l != null) ? l.lastUsedTime : 0;
        // For example, times 5 and 9 give -4, so the texture used at 5 sorts first.
        return r - l2;
    }
}
