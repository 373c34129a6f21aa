/*
 * Stand-in for StickyDecoration's OnGroupClickListener: a tap on a drawn group header, with the
 * position of the row the header belongs to.
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {

    void onClick(int position);
}
