/*
 * Stand-in for the Gensee live-class SDK class com.gensee.routine.LiveodItem, which no registry
 * serves: a replayed recording inside a live room. The project only receives it as a callback
 * parameter, and the stand-in room plays no recordings, so it has no members.
 */
package com.gensee.routine;

public class LiveodItem {
}
