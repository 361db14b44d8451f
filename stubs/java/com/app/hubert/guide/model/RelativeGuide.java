// Stand-in for the NewbieGuide library (com.app.hubert.guide): a layout placed beside a highlighted view.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;

    /** gravity: Gravity.TOP / BOTTOM / LEFT / RIGHT of the highlighted view. */
    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }
}
