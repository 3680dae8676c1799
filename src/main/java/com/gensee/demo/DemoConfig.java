package com.gensee.demo;

import com.gensee.entity.InitParam;

/**
 * Gensee演示配置: the one room parameter set the demo screens join with. It starts empty; the
 * room's domain, number, service type and user are set on getInitParam() before joining.
 */
public class DemoConfig {

    private static DemoConfig ins;

    private final InitParam initParam = new InitParam();

    public static synchronized DemoConfig getIns() {
        if (ins == null) {
            ins = new DemoConfig();
        }
        return ins;
    }

    private DemoConfig() {
    }

    public InitParam getInitParam() {
        return initParam;
    }
}
