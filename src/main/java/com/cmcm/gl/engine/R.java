package com.cmcm.gl.engine;

public final class R {
}
