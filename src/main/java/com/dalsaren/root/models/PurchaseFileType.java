/*
 * Three file types a media size can carry; MediaSize uses all three.
 */
package com.dalsaren.root.models;

public enum PurchaseFileType {
    JPG,
    MOV,
    ESP
}
