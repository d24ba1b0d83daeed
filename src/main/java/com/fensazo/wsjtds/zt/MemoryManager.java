package com.fensazo.wsjtds.zt;

import android.os.Environment;

/**
 * Where the phone's shared storage is.
 */
public class MemoryManager {

    /**
     * The root of the phone's shared (external) storage.
     */
    public String getPhoneInSDCardPath() {
        // Looked up again on every call, as an absolute path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
