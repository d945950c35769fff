/*
 * Keeps one set of key-value settings in two places, the app's SharedPreferences and a SharedStore
 * in a directory under external storage, and keeps the two in step. The constructor checks whether
 * external storage is mounted, opens both copies and, using stored timestamps, copies the whole of
 * one over the other. putString and remove stage each change on both copies through editors that
 * are created on first use. Nothing is saved until commit, which writes the local copy and then
 * commits or creates the external copy depending on the storage state. getString reads the local
 * copy first and falls back to the external one.
 */
package com.ta.utdid2.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.common.util.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class DualStorage {
    public String preferencesName = "";

    public String externalDirName = "";

    public boolean shareAcrossProcess = false;

    /**
     * Set from the external storage state in the constructor: mounted sets both flags, mounted_ro
     * sets only the readable flag, and any other or unreadable state sets neither.
     */
    public boolean externalReadable = false;

    public boolean externalWritable = false;

    public SharedPreferences localPrefs = null;

    public SharedStore externalPrefs = null;

    public SharedPreferences.Editor localEditor = null;

    public SharedStore.StoreEditor externalEditor = null;

    public Context mContext = null;

    public ExternalStore externalStore = null;

    /**
     * Chooses the sync rule. When false, the last-commit times under key t are compared and the
     * newer copy wins. When true, the creation stamps under key t2 are compared and the earlier
     * non-zero stamp wins.
     */
    public boolean timestampMode = false;

    public DualStorage(Context ctx, String dirName, String prefsName, boolean multi, boolean ts) {
        long localLastModify = 0L, externalLastModify = 0L;
        this.shareAcrossProcess = multi;
        this.timestampMode = ts;
        this.preferencesName = prefsName;
        this.externalDirName = dirName;
        this.mContext = ctx;
        if (this.mContext != null) {
            // Mode 0 is Context.MODE_PRIVATE. In non-timestamp mode, key t holds the time of the
            // last commit, and 0 means there has been none.
            this.localPrefs = this.mContext.getSharedPreferences(prefsName, 0);
            localLastModify = this.localPrefs.getLong("t", 0L);
        }
        String state = null;
        try {
            // If reading the state throws, state stays null and is treated as no external storage.
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(state)) {
            this.externalReadable = this.externalWritable = false;
        } else if (state.equals("mounted")) {
            this.externalReadable = this.externalWritable = true;
        } else if (state.equals("mounted_ro")) {
            this.externalReadable = true;
            this.externalWritable = false;
        } else {
            this.externalReadable = this.externalWritable = false;
        }
        // Synchronise the local and external copies based on their stored timestamps
        if ((this.externalReadable || this.externalWritable) && this.mContext != null &&
                !StringUtils.isEmpty(dirName)) {
            this.externalStore = getExternalStore(dirName);
            if (this.externalStore != null) {
                try {
                    this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                    externalLastModify = this.externalPrefs.getLong("t", 0L);
                    // The newer t wins, and on a tie the local copy overwrites the external one.
                    // After each copy, the copy that was written to is fetched again into its
                    // field.
                    if (!ts) {
                        if (localLastModify > externalLastModify) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                        } else if (localLastModify < externalLastModify) {
                            copyExternalToLocal(this.externalPrefs, this.localPrefs);
                            this.localPrefs = this.mContext.getSharedPreferences(prefsName, 0);
                        } else if (localLastModify == externalLastModify) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                        }
                    } else {
                        // Compares t2 instead, treating the earlier non-zero stamp as
                        // authoritative. For example, local 100 and external 200 copy local to
                        // external; a zero on one side means that side is filled from the other.
                        localLastModify = this.localPrefs.getLong("t2", 0L);
                        externalLastModify = this.externalPrefs.getLong("t2", 0L);
                        if (localLastModify < externalLastModify && localLastModify > 0L) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                        } else if (localLastModify > externalLastModify && externalLastModify > 0L) {
                            copyExternalToLocal(this.externalPrefs, this.localPrefs);
                            this.localPrefs = this.mContext.getSharedPreferences(prefsName, 0);
                        } else if (localLastModify == 0L && externalLastModify > 0L) {
                            copyExternalToLocal(this.externalPrefs, this.localPrefs);
                            this.localPrefs = this.mContext.getSharedPreferences(prefsName, 0);
                        } else if (externalLastModify == 0L && localLastModify > 0L) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                        } else if (localLastModify == externalLastModify) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalStore.getSharedStore(prefsName, 0);
                        }
                    }
                } catch (Exception exception) {
                }
            }
        }
        // Matching non-zero stamps mean the copies already agree, so no new stamp is written.
        if (localLastModify == externalLastModify && (localLastModify != 0L || externalLastModify != 0L)) return;
        long currentTime = System.currentTimeMillis();
        // Outside timestamp mode, t2 is rewritten on each start that reaches this point. In
        // timestamp mode, it is written only when neither copy had a stamp, so the first stamp is
        // kept from then on.
        if (!this.timestampMode || (this.timestampMode && localLastModify == 0L && externalLastModify == 0L)) {
            if (this.localPrefs != null) {
                SharedPreferences.Editor edit = this.localPrefs.edit();
                edit.putLong("t2", currentTime);
                edit.commit();
            }
            try {
                if (this.externalPrefs != null) {
                    SharedStore.StoreEditor edit = this.externalPrefs.edit();
                    edit.putLong("t2", currentTime);
                    edit.commit();
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Also caches the store in externalStore. Returns null, leaving that field unchanged, when the
     * platform reports no external storage directory.
     */
    private ExternalStore getExternalStore(String dirName) {
        File file = ensureExternalDir(dirName);
        if (file != null) {
            this.externalStore = new ExternalStore(file.getAbsolutePath());
            return this.externalStore;
        }
        return null;
    }

    /**
     * Each editor is created only while its field is null and is then reused for later changes.
     * The external editor is created only on writable storage, so on read-only storage changes
     * reach only the local copy.
     */
    private void prepareEditors() {
        if (this.localEditor == null && this.localPrefs != null)
            this.localEditor = this.localPrefs.edit();
        if (this.externalWritable && this.externalEditor == null && this.externalPrefs != null)
            this.externalEditor = this.externalPrefs.edit();
        syncExternal();
    }

    /**
     * If the external store reports itself invalid, commit() runs, which saves pending edits and
     * fetches the external store again. Returns the validity result, or false when there is no
     * external store.
     */
    private boolean syncExternal() {
        if (this.externalPrefs != null) {
            boolean exists = this.externalPrefs.isValid();
            if (!exists)
                commit();
            return exists;
        }
        return false;
    }

    public boolean commit() {
        boolean result = true;
        long currentTime = System.currentTimeMillis();
        if (this.localEditor != null) {
            // In non-timestamp mode, every local commit refreshes t, which the constructor
            // compares on the next start.
            if (!this.timestampMode && this.localPrefs != null)
                this.localEditor.putLong("t", currentTime);
            if (!this.localEditor.commit())
                result = false;
        }
        // Fetches the preferences again so later reads go through a fresh SharedPreferences
        // reference.
        if (this.localPrefs != null && this.mContext != null)
            this.localPrefs = this.mContext.getSharedPreferences(this.preferencesName, 0);
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(state)) {
            // The else below belongs to the inner if. When storage is mounted and no external copy
            // is open yet, one is created and seeded; when one is open, its pending edits are
            // committed. In any other state, no external commit happens.
            if (state.equals("mounted"))
                if (this.externalPrefs == null) {
                    ExternalStore external = getExternalStore(this.externalDirName);
                    if (external != null) {
                        this.externalPrefs = external.getSharedStore(this.preferencesName, 0);
                        if (!this.timestampMode) {
                            copyLocalToExternal(this.localPrefs, this.externalPrefs);
                        } else {
                            long localStamp = this.localPrefs != null ? this.localPrefs.getLong("t2", 0L) : 0L;
                            long externalStamp = this.externalPrefs.getLong("t2", 0L);
                            // Same earliest-stamp rule as the constructor: the external copy wins
                            // only if it has a stamp and the local copy has none or a later one.
                            if (externalStamp > 0L && (localStamp == 0L || externalStamp < localStamp)) {
                                copyExternalToLocal(this.externalPrefs, this.localPrefs);
                            } else {
                                copyLocalToExternal(this.localPrefs, this.externalPrefs);
                            }
                        }
                        // The new editor starts empty, so changes staged before this point reach
                        // only the local copy.
                        this.externalEditor = this.externalPrefs.edit();
                    }
                } else try {
                    if (this.externalEditor != null) {
                        if (!this.externalEditor.commit())
                            result = false;
                    }
                } catch (Exception exception) {
                    result = false;
                }
            // Fetches the external data again after writing; this also happens on read-only
            // storage when a store was already open.
            if (state.equals("mounted") || (state.equals("mounted_ro") && this.externalPrefs != null))
                try {
                    if (this.externalStore != null)
                        this.externalPrefs = this.externalStore.getSharedStore(this.preferencesName, 0);
                } catch (Exception exception) {
                }
        }
        return result;
    }

    public String getString(String key) {
        // Empty stored values count as missing, so the result is the local value if non-empty,
        // otherwise the external one, otherwise an empty string.
        String defaultVal = "";
        syncExternal();
        if (this.localPrefs != null) {
            String str = this.localPrefs.getString(key, defaultVal);
            if (!StringUtils.isEmpty(str))
                defaultVal = str;
        }
        if (this.externalPrefs != null && StringUtils.isEmpty(defaultVal))
            defaultVal = this.externalPrefs.getString(key, "");
        return defaultVal;
    }

    public void putString(String key, String value) {
        // Empty keys and the reserved timestamp key t are ignored. The change is only staged and
        // is saved by commit().
        if (StringUtils.isEmpty(key) || key.equals("t"))
            return;
        prepareEditors();
        if (this.localEditor != null)
            this.localEditor.putString(key, value);
        if (this.externalEditor != null)
            this.externalEditor.putString(key, value);
    }

    public void remove(String key) {
        if (StringUtils.isEmpty(key) || key.equals("t"))
            return;
        // prepareEditors may itself trigger a commit when the external store reports itself
        // invalid.
        prepareEditors();
        if (this.localEditor != null)
            this.localEditor.remove(key);
        if (this.externalEditor != null)
            this.externalEditor.remove(key);
    }

    private File ensureExternalDir(String dirName) {
        File dir;
        File externalDir = Environment.getExternalStorageDirectory();
        if (externalDir != null) {
            // Builds the path as the external root, a separator and dirName, and creates the
            // directory if it does not exist yet.
            String path = String.format("%s%s%s", new Object[] {externalDir.getAbsolutePath(), File.separator, dirName});
            dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
        } else {
            dir = null;
        }
        return dir;
    }

    private void copyLocalToExternal(SharedPreferences src, SharedStore dst) {
        if (src == null || dst == null)
            return;
        // Clearing first makes the destination hold exactly the source's entries of the five types
        // handled below; a value of any other type, such as a string set, is dropped.
        SharedStore.StoreEditor editor = dst.edit();
        if (editor != null) {
            editor.clear();
            Map<String, ?> all = src.getAll();
            Iterator<? extends Map.Entry<String, ?>> iter = all.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ?> pair = iter.next();
                String key = pair.getKey();
                Object value = pair.getValue();
                if (value instanceof String) {
                    editor.putString(key, (String)value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer)value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long)value).longValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float)value).floatValue());
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean)value).booleanValue());
                }
            }
            try {
                // If the external commit throws, the exception is ignored and the copy stays
                // unsaved.
                editor.commit();
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Same transfer in the other direction: replaces the local preferences with the external
     * store's entries of the five handled types.
     */
    private void copyExternalToLocal(SharedStore src, SharedPreferences dst) {
        if (src == null || dst == null)
            return;
        SharedPreferences.Editor editor = dst.edit();
        if (editor != null) {
            editor.clear();
            Map<String, ?> all = src.getAll();
            Iterator<? extends Map.Entry<String, ?>> iter = all.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ?> pair = iter.next();
                String key = pair.getKey();
                Object value = pair.getValue();
                if (value instanceof String) {
                    editor.putString(key, (String)value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer)value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long)value).longValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float)value).floatValue());
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean)value).booleanValue());
                }
            }
            editor.commit();
        }
    }
}
