/*
 * Stand-in for StickyDecoration's GroupListener: names the group of each row; rows with the same
 * name share one header, a null name means no header.
 */
package com.gavin.com.library.listener;

public interface GroupListener {

    String getGroupName(int position);
}
