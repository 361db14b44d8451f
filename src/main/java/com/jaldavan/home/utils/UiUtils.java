/*
 * Builds a row of tag labels inside a LinearLayout from a list of strings. Each non-empty string
 * becomes one inflated item view, and three level labels get their own bordered backgrounds.
 */
package com.jaldavan.home.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavan.home.R;
import com.zhouyou.http.EasyHttp;

import java.util.List;

public class UiUtils {

    /**
     * 赛事区标签
     */
    public static void initTagData(LinearLayout tagLayout, List<String> tag_list) {
        // An empty list returns early, so whatever views the layout already holds stay on screen;
        // only a non-empty list clears and rebuilds it.
        if (tag_list.size() > 0) {
            tagLayout.removeAllViews();
            for (int j = 0; j < tag_list.size(); j++) {
                String tag = tag_list.get(j);
                // Empty strings are skipped, so the list ["初级场", "", "x"] yields two views, not
                // three.
                if (tag.length() > 0) {
                    View tagView = LayoutInflater.from(EasyHttp.getContext())
                            .inflate(R.layout.home_item_area, null);
                    TextView itemTag = tagView.findViewById(R.id.tv_tag_game_area);
                    itemTag.setText(tag);
                    // The three level labels map to the level1, level2 and level3 backgrounds; any
                    // other text keeps the item layout's default background.
                    if (tag.equals("初级场")) {
                        itemTag.setBackgroundResource(R.drawable.main_shape_bian_level1);
                    } else if (tag.equals("中级场")) {
                        itemTag.setBackgroundResource(R.drawable.main_shape_bian_level2);
                    } else if (tag.equals("高级场")) {
                        itemTag.setBackgroundResource(R.drawable.main_shape_bian_level3);
                    }
                    tagLayout.addView(tagView);
                }
            }
        }
    }

}
