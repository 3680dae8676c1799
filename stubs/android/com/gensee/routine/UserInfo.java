/*
 * Stand-in for the Gensee live-class SDK class com.gensee.routine.UserInfo, which no registry
 * serves: one member of a room.
 */
package com.gensee.routine;

public class UserInfo {

    private final long id;
    private final String name;
    private final int role;
    private final boolean studentRole;

    public UserInfo(long id, String name, int role, boolean studentRole) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.studentRole = studentRole;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public boolean isStudentRole() {
        return studentRole;
    }
}
