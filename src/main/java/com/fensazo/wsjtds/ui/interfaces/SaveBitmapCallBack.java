package com.fensazo.wsjtds.ui.interfaces;

import java.io.File;
import java.io.IOException;

/**
 * Result of saving a bitmap to a folder: the file written, a write error, or a folder that could
 * not be made.
 */
public interface SaveBitmapCallBack {
    void onSuccess(File file);

    void onIOFailed(IOException e);

    /**
     * Called when the folder could not be made, so no file was written.
     */
    void onCreateDirFailed();
}
