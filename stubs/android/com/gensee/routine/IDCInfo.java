/*
 * Stand-in for the Gensee live-class SDK class com.gensee.routine.IDCInfo, which no registry
 * serves: one data centre a room can be reached through.
 */
package com.gensee.routine;

public class IDCInfo {

    private final String id;
    private final String name;

    public IDCInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
