package com.zendavia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over the private "SH_settings" SharedPreferences file. Its typed setters
 * write through a new editor and commit synchronously.
 */
public class SettingsStore {
    
    private SharedPreferences preferences;
    private Context context;
    
    private static SettingsStore settingsStore;
    
    private SettingsStore(Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences("SH_settings", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }
    
    /**
     * The first caller's context is kept for the life of the process, and contexts passed later
     * are ignored.
     */
    public synchronized static SettingsStore getInstance(Context context) {
        if (settingsStore == null) {
            settingsStore = new SettingsStore(context);
        }
        return settingsStore;
    }
        
    /**
     * Missing keys read as 1 here and in getLong, as null in getString and as false in getBoolean.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 1);
    }

    public void setInt(String name, int value) {
                
        if("null".equals(value)){
            value = Integer.MAX_VALUE;
        }
        edit().putInt(name, value).commit();
    }

    public void setLong(String key, long value) {			
        if(value == 0){
            value = 0;
        }
        edit().putLong(key, value).commit();
    }
    
    public void setString(String name, String value) {
        String v = value;
        // The literal text "null" is stored as an empty string.
        if ("null".equals(value)) {
            v = "";
        }
        edit().putString(name, v).commit();
    }
    public void setBoolean(String name, boolean bool) {
        edit().putBoolean(name, bool).commit();
    }
    

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public long getLong(String key){
        return preferences.getLong(key, 1);
    }
    public Boolean getBooleanDefaultTrue(String key) {
        return preferences.getBoolean(key, true);
    }
}
