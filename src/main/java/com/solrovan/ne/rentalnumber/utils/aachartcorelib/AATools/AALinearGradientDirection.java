/*
 * Lists the eight directions a linear gradient can run: toward the four edges and toward the four
 * corners.
 */
package com.solrovan.ne.rentalnumber.utils.aachartcorelib.AATools;

/**
 * 线性渐变的方向
 */
public enum AALinearGradientDirection {
    ToTop,         // ⬆︎
    ToBottom,      // ⬇︎
    ToLeft,        // ⬅︎
    ToRight,       // ➡︎
    ToTopLeft,     // ↖︎
    ToTopRight,    // ⬈
    ToBottomLeft,  // ⬋
    ToBottomRight, // ↘︎
}
