/*
 * Orders TextureCache entries by ascending lastUsedTime, counting a null entry as time 0; each
 * argument must be a TextureCache or null.
 */
package com.zendetor.emitter;

import java.util.Comparator;

class ZOrderComparator
    implements Comparator
{
    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareNodes((TextureCache)obj, (TextureCache)obj1);
    }

    public int compareNodes(TextureCache node1, TextureCache node2){
    	int timeA = 0;
    	int timeB = 0;
    	if (node1 != null) {
    		timeA = node1.lastUsedTime;
		}
    	if (node2 != null) {
    		timeB = node2.lastUsedTime;
		}
    	// Example: times 5 and 9 give -4, so the first sorts earlier.
    	return timeA-timeB;
    }
}
