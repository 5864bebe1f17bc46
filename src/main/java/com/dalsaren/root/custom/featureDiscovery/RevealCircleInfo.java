/*
 * Plain holder of one circle's reveal settings, read and written through public fields or setters.
 * Setters exist for only some values: startRadius and duration can be set only through their
 * fields. topSide is the one private field, reachable only through isTopSide and setTopSide.
 */
package com.dalsaren.root.custom.featureDiscovery;

/**
 * Settings of one revealed circle: alpha and radius range, colour, duration, centre and whether
 * the circle is drawn above or below its centre.
 */
public class RevealCircleInfo {
    /**
     * The alpha and radius values are plain ints, and nothing here clamps them to a range.
     */
    public int startAlpha;
    public int endAlpha;
    public int startRadius;
    public int endRadius;
    public int color;
    public long duration;
    public int xPosition;
    public int yPosition;
    public boolean canFitFullCircle;
    private boolean topSide;

    public void setStartAlpha(int startAlpha) {
        this.startAlpha = startAlpha;
    }

    public void setEndAlpha(int endAlpha) {
        this.endAlpha = endAlpha;
    }

    public void setEndRadius(int endRadius) {
        this.endRadius = endRadius;
    }

    public void setColor(int color) {
        this.color = color;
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

    public void setCanFitFullCircle(boolean canFitFullCircle) {
        this.canFitFullCircle = canFitFullCircle;
    }

    public boolean isTopSide() {
        return topSide;
    }

    public void setTopSide(boolean topSide) {
        this.topSide = topSide;
    }
}
