/*
 * Holds an on/off int that starts on; any value except STATE_ON reads as off.
 */
package com.cmcm.gl.engine.state;

public class ToggleState {
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    private int state = STATE_ON;

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOn() {
        return state == STATE_ON;
    }
}
