package com.dravadex.zhangtengkeji.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilTest {

    /** Image paths from the server are joined onto the static root with exactly one slash. */
    @Test
    public void imagePathsBecomeOneUrl() {
        assertEquals("http://static.media-host.example/img/a.png", CommonUtil.getImageUrl("img/a.png"));
        assertEquals("http://static.media-host.example/img/a.png", CommonUtil.getImageUrl("/img/a.png"));
        assertEquals("http://static.media-host.example/img/a.png", CommonUtil.getImageUrl("static.media-host.example/img/a.png"));
        assertEquals("https://cdn.example/a.png", CommonUtil.getImageUrl("https://cdn.example/a.png"));
    }
}
