/*
 * One-method contract for objects that can return a thumbnail string.
 */
package com.dalsaren.root.interfaces;

public interface IThumb {

    String getThumbnail();
}
