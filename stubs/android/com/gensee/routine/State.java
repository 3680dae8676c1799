/*
 * Stand-in for the Gensee live-class SDK class com.gensee.routine.State, which no registry
 * serves: the publish or record state of a room, with a numeric value.
 */
package com.gensee.routine;

public enum State {
    S_NONE(0),
    S_RUNNING(1),
    S_PAUSED(2),
    S_STOPPED(3);

    private final int value;

    State(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
