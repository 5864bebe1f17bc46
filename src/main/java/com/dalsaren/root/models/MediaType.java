/*
 * Maps each media kind to a file extension.
 */
package com.dalsaren.root.models;

public enum MediaType {
    image("jpg"), vector("zip"), video("mov"), doc("pdf");

    private String extension;

    MediaType(String extension) {
        this.extension = extension;
    }

    /**
     * v4k always gives "mov". A vector bought at any non-null size other than vect or el0 gives
     * "jpg". Every other combination, including a null size, keeps the kind's own extension.
     */
    public String getExtension(MediaSize size){
        if(size == MediaSize.v4k) return video.extension;
        if(this == vector && size != null &&
                size != MediaSize.vect && size != MediaSize.el0) return image.extension;
        return this.extension;
    }

    public String getUpperCaseExtension(MediaSize size){
        return this.getExtension(size).toUpperCase();
    }
}
