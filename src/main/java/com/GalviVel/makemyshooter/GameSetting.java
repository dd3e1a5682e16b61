/*
 * Global settings. Only s_simpleMode is persisted, preceded by a version int; the debug and
 * infinite-life flags are never written or read.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GameSetting {
    final static int VERSION = 1;
    public static boolean s_debugMode = false;
    public static RefVal_boolean s_infinteLife = new RefVal_boolean(false);
    public static RefVal_boolean s_simpleMode = new RefVal_boolean(true);

    public static void SerializeOut(DataOutputStream fout) throws IOException {
        fout.writeInt(VERSION);
        fout.writeBoolean(s_simpleMode.Val);
    }

    public static void SerializeIn(DataInputStream fin) throws IOException, SerializationException {

        int version = fin.readInt();
        // A newer version is rejected; the current version or an older one reads the same single
        // boolean.
        if (version > VERSION) {
            throw new SerializationVersionException("GameSetting", VERSION, version);
        } else {

            s_simpleMode.Val = fin.readBoolean();
        }
    }
}
