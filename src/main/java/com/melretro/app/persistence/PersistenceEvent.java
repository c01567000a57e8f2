package com.melretro.app.persistence;

/**
 * The offers in the device database changed.
 */
public class PersistenceEvent {

    public enum State {
        UPDATED
    }

    private final State state;

    public PersistenceEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
