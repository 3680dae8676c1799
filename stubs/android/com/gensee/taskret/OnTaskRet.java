/*
 * Stand-in for the Gensee live-class SDK class com.gensee.taskret.OnTaskRet, which no registry
 * serves: the answer to one asynchronous request (success, request id, description).
 */
package com.gensee.taskret;

public interface OnTaskRet {

    void onTaskRet(boolean ret, int id, String desc);
}
