/*
 * Stand-in for the Gensee live-class SDK class com.gensee.common.ServiceType, which no registry
 * serves: the kind of room to join.
 */
package com.gensee.common;

public enum ServiceType {
    ST_MEETING,
    ST_TRAINING,
    ST_CASTLINE,
    WEBCAST
}
