/*
 * Tree node with an id, a name, an icon string and a list of child nodes of the same type, so a
 * nested hierarchy of any depth is built by filling each node's child list.
 */
package com.belteno.android.app.bean;

import java.util.List;

public class Parent {
    /**
     * Null until setChild is called, and stays null on a leaf unless a list is set, so a walk over
     * the tree has to handle both null and empty lists.
     */
    private List<Parent> child;
    private String icon;
    private String id;
    private String name;

    public Parent() {
    }

    public List<Parent> getChild() {
        return child;
    }

    public void setChild(List<Parent> child) {
        this.child = child;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
