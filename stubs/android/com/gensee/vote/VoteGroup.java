/*
 * Stand-in for the Gensee live-class SDK class com.gensee.vote.VoteGroup, which no registry
 * serves: a vote published in a room. The project only receives it as a callback parameter, and
 * the stand-in room has no presenter to publish votes, so it has no members.
 */
package com.gensee.vote;

public class VoteGroup {
}
