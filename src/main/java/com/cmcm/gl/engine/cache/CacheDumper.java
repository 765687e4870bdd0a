/*
 * Supplies the frame-buffer manager's state text to the log's state dumping.
 */
package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.log.StateDumper;

class CacheDumper implements StateDumper {

	@Override
	public String dump() {
		return FrameBufferManager.dumpState();
	}

}
