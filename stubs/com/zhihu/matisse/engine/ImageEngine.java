/*
 * Stand-in for Matisse (com.zhihu.matisse, not served by any registry here): the image loader a
 * caller hands to Matisse. This Matisse hands on to the system picker, which draws its own
 * thumbnails, so it keeps the engine but calls nothing on it.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
