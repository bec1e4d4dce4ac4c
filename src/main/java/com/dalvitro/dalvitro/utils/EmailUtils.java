package com.dalvitro.dalvitro.utils;

import java.util.regex.Pattern;

public class EmailUtils {
    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("^[a-z|A-Z|0-9]+([._\\\\-]*[a-z|A-Z|0-9|[._\\\\-]])*@([a-z|A-Z|0-9]+[-|a-z|A-Z|0-9]*[a-z|A-Z|0-9]+.){1,63}[a-z|A-Z|0-9]+$");
        return pattern.matcher(email).matches();
    }
}
