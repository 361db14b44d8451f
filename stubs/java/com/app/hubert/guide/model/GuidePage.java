// Stand-in for the NewbieGuide library (com.app.hubert.guide): one page of a guide: highlighted views with their
// guide layouts, a full-page layout and the background colour.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public final List<RelativeGuide> relativeGuides = new ArrayList<>();
    public int backgroundColor = 0xB2000000;
    public int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        highLights.add(view);
        relativeGuides.add(relativeGuide);
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
