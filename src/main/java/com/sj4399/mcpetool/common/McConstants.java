/*
 * Shared constants. PrefKeys holds preference keys, such as the one HomeActivity reads.
 */
package com.sj4399.mcpetool.common;

public class McConstants {
    public static class PrefKeys {
        public static final String START_GAME_STATUS = "pre_game_startGameStatus";
    }
}
