/*
 * Single-method test on a value of type T, returning true or false.
 */
package com.dalsaren.root.interfaces;

public interface Predicate<T> {

    boolean call(T t);
}
