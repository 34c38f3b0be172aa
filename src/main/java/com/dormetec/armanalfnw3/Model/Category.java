/*
 * Immutable pair of a display name and an integer id; the category adapter binds only the name.
 */
package com.dormetec.armanalfnw3.Model;

public class Category {
    private String name;
    private int id;

    public Category(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
