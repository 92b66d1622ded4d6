/*
 * Declares one accessor through which implementing classes hand out their HighlightAnimHolder.
 */
package com.flyjingfish.highlightviewlib;

/**
 * 提供高亮动画信息的载体
 */
interface AnimHolder {
    HighlightAnimHolder getHighlightAnimHolder();
}
