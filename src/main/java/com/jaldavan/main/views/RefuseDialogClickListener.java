/*
 * Forwards a click to RefuseDialog.onRefuseType1Click, passing along the three image views, three
 * text views and context captured at construction together with the clicked view.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RefuseDialogClickListener implements View.OnClickListener {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final Context context;

    /**
     * The parameter order puts context before textView3, which differs from the field order, so
     * callers must pass arguments in this exact sequence.
     */
    public RefuseDialogClickListener(ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2, Context context, TextView textView3) {
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.context = context;
        this.textView3 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after all the stored references.
        RefuseDialog.onRefuseType1Click(this.imageView1, this.imageView2, this.imageView3, this.textView1, this.textView2, this.context, this.textView3, view);
    }
}
