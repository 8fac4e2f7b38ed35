/*
 * Levels step by 100 and MAX_LEVEL is 500. From a start of 0, increments can reach 100 to 400;
 * isValidDepth(400, 100) is false because 500 is not below 500.
 */
package com.norretec.mythings.utils;

public class NodeUtils {
    private static final int MAX_LEVEL = 500;

    public static int increaseLevel(int currentLevel){
        return currentLevel + 100;
    }

    public static int decreaseLevel(int currentLevel){
        return currentLevel - 100;
    }

    public static boolean isValidDepth(int startLevel, int levelIncrement){
        return (startLevel + levelIncrement) < MAX_LEVEL;
    }

    public static boolean isLongestDepth(int depth){
        return depth == MAX_LEVEL;
    }
}
