/*
 * score always returns -1 and reads or changes no state.
 */
package com.od.score;

public class ScoreSource {

    public static int score() {
        return -1;
    }
}
