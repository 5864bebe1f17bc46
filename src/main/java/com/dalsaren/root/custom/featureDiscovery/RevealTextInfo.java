/*
 * Plain holder of one text's reveal settings. Colour, text and position have setters, while
 * endAlpha, duration and textSize are set only through their public fields. The position getters
 * return the fields unchanged.
 */
package com.dalsaren.root.custom.featureDiscovery;

/**
 * Settings of one revealed text: final alpha, duration, size, position, colour and the text.
 */
public class RevealTextInfo {
    public int endAlpha;
    public long duration;
    public float textSize;
    public int xPosition;
    public int yPosition;
    public int color;
    public String text;

    public void setColor(int color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getxPosition() {
        return xPosition;
    }

    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }
}
