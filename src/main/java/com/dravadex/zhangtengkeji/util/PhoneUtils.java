package com.dravadex.zhangtengkeji.util;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
