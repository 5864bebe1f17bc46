/*
 * Mutable holder of an id, a name and a sorting name, all set together by its one constructor.
 */
package com.dalsaren.root.models;

/**
 * Plain copy of a stored RealmCategory.
 */
public class Category {
    public long id;
    public String name;
    public String sortingName;

    public Category(long id, String name, String sortingName) {
        this.id = id;
        this.name = name;
        this.sortingName = sortingName;
    }
}
