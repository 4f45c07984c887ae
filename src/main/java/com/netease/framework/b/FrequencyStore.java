/*
 * Keeps a list of keys ranked by recency or by use count and stores it in a file in the app's
 * cache directory, which the system may clear. The constructor loads any saved file, and add bumps
 * a key. getEntries, setMaxSize and save sort the list in place, largest time first, using
 * FrequencyEntry's ordering. Nothing is written until save is called.
 */
package com.netease.framework.b;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FrequencyStore {

    private String filePath;
    private List<FrequencyEntry> entries;
    private Context context;

    public final static int MODE_COUNT = 1;
    public final static int MODE_TIME = 2;

    /**
     * MODE_TIME stamps entries with the clock; MODE_COUNT keeps a counter that grows with each add
     * of the same key.
     */
    private int mode = MODE_TIME;

    private String name;
    /**
     * Enforced only when setMaxSize is called; add never trims the list.
     */
    private int maxSize = 0xFFFF;

    public FrequencyStore(Context context, String name, int mode)
    {   
        entries = new LinkedList<FrequencyEntry>();
        this.context = context;
        this.name = name;
        this.mode = mode;
        filePath = this.context.getCacheDir().getPath() + "/Frequency_"
                + this.name;
        load();
    }

    private long nextTime(long time) {
        // In time mode the argument is ignored.
        return mode == MODE_TIME ? System.currentTimeMillis() : ++time;
    }

    private void load() {
        File file = new File(filePath);
        if (!file.exists())
            return;

        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            if (entries == null)
                entries = new LinkedList<FrequencyEntry>();
            entries.clear();

            // The file is a run of long-then-UTF pairs, as save writes them; reading stops once
            // available() reports nothing left.
            for(; dis.available() > 0; )
            {
                FrequencyEntry entry = new FrequencyEntry(this);
                entry.time = dis.readLong();
                entry.key = dis.readUTF();
                entries.add(entry);
            }

            fis.close();
            dis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        entries.clear();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        if (entries.size() > this.maxSize) {
            Collections.sort(entries);
            // Keeps the highest-ranked entries: with a limit of 2 and times 3, 7 and 5, the sorted
            // list 7, 5, 3 is cut to 7, 5.
            entries = entries.subList(0, this.maxSize);
        }
    }

    public void add(String key) {
        // In count mode a new key starts at 1 and an existing key goes from 3 to 4; in time mode
        // either way it gets the current time.
        FrequencyEntry entry = new FrequencyEntry(this, nextTime(0), key);
        // Finds an existing entry by key alone, through FrequencyEntry.equals.
        int index = entries.indexOf(entry);
        if (index != -1) {
            entry = entries.get(index);
            entry.time = nextTime(entry.time);
        } else {
            entries.add(entry);
        }
    }

    /**
     * Appends with the given time and does not check for an existing entry with the same key.
     */
    public void add(String key, long time) {
        if (key != null) {
            FrequencyEntry entry = new FrequencyEntry(this, time, key);
            entries.add(entry);
        }
    }

    public FrequencyEntry getEntry(int index) {
        FrequencyEntry entry = null;
        // An index at or past the end yields null.
        if (index < entries.size())
            entry = entries.get(index);
        return entry;
    }

    public List<FrequencyEntry> getEntries() {
        // Sorts the stored list itself and returns it, not a copy.
        Collections.sort(entries);
        return entries;
    }

    public int size() {
        return entries.size();
    }

    public void save() {
        // Sorting first puts the file in rank order, so the next load reads the entries back
        // already ranked.
        Collections.sort(entries);

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filePath);

            DataOutputStream dos = new DataOutputStream(fos);
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                FrequencyEntry entry = entries.get(i);
                if (entry != null) {
                    dos.writeLong(entry.time);
                    dos.writeUTF(entry.key);
                }
            }
            dos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return;
    }

}
