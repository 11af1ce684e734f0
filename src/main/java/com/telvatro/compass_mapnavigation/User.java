/*
 * Holds the consent flag that SettingsActivity fills and updates.
 */
package com.telvatro.compass_mapnavigation;

/**
 * The user's settings as the settings screen loaded them.
 */
public class User {
    public boolean consentGiven;
}
