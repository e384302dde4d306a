/*
 * Stores and reads the chosen skin path in app preferences under one key; the getter gives an
 * empty string when nothing has been saved.
 */
package com.sj4399.mcpetool.mcpe.impl.skin;

import com.sj4399.comm.library.utils.PreferenceUtils;
import com.sj4399.mcpetool.McpeApplication;

public class McpeSkinHelper {
    public static void setUsingSkin(String path) {
        PreferenceUtils.put(McpeApplication.getContext(), "pref_using_skin", path);
    }

    public static String getUsingSkin() {
        return (String) PreferenceUtils.get(McpeApplication.getContext(), "pref_using_skin", "");
    }
}
