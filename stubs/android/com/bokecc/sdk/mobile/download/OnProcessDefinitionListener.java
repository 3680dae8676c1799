/*
 * Stand-in for the CC definition-list callback
 * (com.bokecc.sdk.mobile.download.OnProcessDefinitionListener), which no registry serves. Calls
 * arrive on the main thread.
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {

    /** Definition number to its name. */
    void onProcessDefinition(HashMap<Integer, String> definitions);

    void onProcessException(DreamwinException e);
}
