package com.dravadex.zhangtengkeji.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random picks.
 */
public class RandomDataUtil {

    /**
     * A new list of count elements drawn at random from source, each element at most once (count
     * is capped at the size of source). source is left unchanged.
     */
    public static List<Integer> generateRandomDataNoRepeat(List<Integer> source, int count) {
        List<Integer> copy = new ArrayList<>(source);
        Collections.shuffle(copy);
        int n = Math.max(0, Math.min(count, copy.size()));
        return new ArrayList<>(copy.subList(0, n));
    }
}
