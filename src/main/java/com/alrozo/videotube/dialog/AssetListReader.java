/*
 * Loads a song list from a bundled asset file. Only its first line is read, as UTF-8, and that
 * line goes with the region and type to JsonParser.parseArtists. One shared instance is kept, and
 * each getInstance call replaces its context, so loadItems uses the context passed most recently.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.content.res.AssetManager;

import com.alrozo.videotube.model.Song;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the first line of an asset text file and parses it
 */
public class AssetListReader {

    public static AssetListReader instance = null;
    public Context context;

    public static AssetListReader getInstance(Context context) {
        if(instance == null) {
            instance = new AssetListReader();
        }
        instance.context = context;
        return instance;
    }

    /**
     * A missing file, an empty file or a read error all return an empty list instead of throwing.
     */
    public ArrayList<Song> loadItems(String file, String region, String type) {
        ArrayList<Song> result = new ArrayList<Song>();

        BufferedReader reader = null;
        try {
            AssetManager manager = context.getAssets();
            InputStream buffer = manager.open(file);
            reader = new BufferedReader(new InputStreamReader(buffer, "UTF-8"));

            // Any later lines of the file are ignored.
            String line = reader.readLine();
            if (line != null) {
                result = JsonParser.parseArtists(line, region, type);
            }

        } catch (IOException e) {
        } finally {
            if (reader != null) {
                 try {
                     reader.close();
                 } catch (IOException e) {
                 }
            }
        }
        return result;
    }
}
