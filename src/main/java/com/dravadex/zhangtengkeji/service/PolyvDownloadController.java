/*
 * Keeps one PolyvDownloadListener per video id in a static map, so lessons that use the same video
 * share one listener. Callers attach a lesson with addPolyvDownloadListener and detach it with
 * clearPolyvDownloadListener, whose result tells whether the video still has lessons attached.
 */
package com.dravadex.zhangtengkeji.service;

import com.dravadex.zhangtengkeji.util.CheckUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Polyv下载操控类
 */
public class PolyvDownloadController {
    private static Map<String, PolyvDownloadListener> map = new HashMap<>();

    public static PolyvDownloadListener getPolyvDownloadListenerByVid(String vid){
        return map.get(vid);
    }

    /**
     * For a known vid the existing listener gets the lesson added and keeps its original service;
     * the service argument is then unused.
     */
    public static PolyvDownloadListener addPolyvDownloadListener(YunduoDownloadService service, long lessonid, String vid){

        PolyvDownloadListener listener = getPolyvDownloadListenerByVid(vid);
        if(CheckUtil.isEmpty(listener)){
            listener = new PolyvDownloadListener(service, lessonid, vid);
        }else {
            listener.addLessonid2List(lessonid);
        }

        map.put(vid, listener);

        return listener;
    }

    /**
     * @return 返回还有没有监听的课程， true 表示有， false表示已经没有
     */
    public static boolean clearPolyvDownloadListener(long lessionid, String vid){
        // Stays false when no listener exists for the vid.
        boolean isNotEmptyListen = false;
        PolyvDownloadListener listener = getPolyvDownloadListenerByVid(vid);
        if(CheckUtil.isNotEmpty(listener)){
            listener.removeLessonidFromList(lessionid);
            int num = listener.getListenerNum();
            if(num > 0){
                isNotEmptyListen = true;
            }else {
                // Drops the entry once the last lesson leaves, so the next add builds a fresh
                // listener.
                map.remove(vid);
            }
        }

        return isNotEmptyListen;
    }

}
