package com.fensazo.wsjtds.easyphotos.models;

import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;

/**
 * Settings shared by the picture screens.
 */
public class Setting {
    /**
     * The loader the stitching screen decodes pictures with; set before it starts.
     */
    public static GlideEngine imageEngine = null;
}
