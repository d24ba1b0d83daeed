/*
 * Lists the layer kinds a PicEdit can carry: BRUSH, TEXT, IMAGE, ERASER and CLOSE_BRUSH.
 */
package com.fensazo.wsjtds.picedit.marker.models;

public enum ViewType {
    BRUSH,
    TEXT,
    IMAGE,
    ERASER,
    CLOSE_BRUSH,
}
