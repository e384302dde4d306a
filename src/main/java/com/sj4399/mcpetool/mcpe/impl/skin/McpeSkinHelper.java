package com.sj4399.mcpetool.mcpe.impl.skin;

import com.sj4399.comm.library.utils.PreferenceUtils;
import com.sj4399.mcpetool.McpeApplication;

public class McpeSkinHelper {
    private static final String KEY = "pref_using_skin";

    public static void setUsingSkin(String path) {
        PreferenceUtils.put(McpeApplication.getContext(), KEY, path);
    }

    public static String getUsingSkin() {
        return (String) PreferenceUtils.get(McpeApplication.getContext(), KEY, "");
    }
}
