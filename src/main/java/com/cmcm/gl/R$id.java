package com.cmcm.gl;

public final class R$id {
    /**
     * Id of GLEngine's renderer view; the app's R.id.renderer_view.
     */
    public static final int renderer_view = 0x7f0b0001;
}
