/*
 * Stand-in for the Gensee live-class SDK class com.gensee.media.RenderMode, which no registry
 * serves: how GSVideoViewEx fits a picture into itself. Only the mode the project sets is here:
 * scale to fit, keeping the aspect ratio.
 */
package com.gensee.media;

public enum RenderMode {
    RM_ADPT_XY
}
