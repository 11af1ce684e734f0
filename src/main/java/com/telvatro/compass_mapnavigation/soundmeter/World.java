/*
 * Static holder of the latest, previous, lowest and highest dB readings; setDbCount is the one
 * path that moves them together.
 */
package com.telvatro.compass_mapnavigation.soundmeter;

/**
 * The sound meter's readings in dB, shared by the sampling thread, the handler and the reset
 * button. The bounds start inverted, as a reset leaves them.
 */
public class World {
    public static float dbCount = 0;
    public static float minDB = 100;
    public static float maxDB = 0;
    public static float lastDbCount = 0;

    /**
     * Shifts the current reading into lastDbCount before storing the new one; the first reading of
     * 50 sets both bounds, since 50 < 100 and 50 > 0.
     */
    public static void setDbCount(float db) {
        lastDbCount = dbCount;
        dbCount = db;
        if (db < minDB) {
            minDB = db;
        }
        if (db > maxDB) {
            maxDB = db;
        }
    }
}
