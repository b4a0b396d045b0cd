/*
 * Wraps one sync command string with a processed flag that starts false.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import java.util.List;

public class PersonSyncCommandData {
    public String CommandString;
    public boolean IsProcessed = false;

    public PersonSyncCommandData(String commandString) {
        CommandString = commandString;
    }

    /**
     * Linear scan that compares CommandString with equals; an empty list returns false, and an
     * item whose CommandString is null throws NullPointerException.
     */
    public static boolean AnyList(List<PersonSyncCommandData> list, PersonSyncCommandData data) {
        for (PersonSyncCommandData item : list) {
            if (item.CommandString.equals(data.CommandString)) {
                return true;
            }
        }

        return false;
    }
}
