// Stand-in for DToast (com.dovar.dtoast): make(context) builds a toast of the given view, shown with
// android.widget.Toast.
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Unlike DToast, which can draw its toast in the activity's own window, this stub always goes
 * through android.widget.Toast with a short duration.
 */
public class DToast {
    public static IToast make(Context context) {
        return new ViewToast(context);
    }

    public interface IToast {
        IToast setView(View view);

        IToast setText(int viewId, String text);

        IToast setGravity(int gravity, int xOffset, int yOffset);

        void show();
    }

    private static class ViewToast implements IToast {
        private final Toast toast;
        private View view;

        ViewToast(Context context) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        @Override
        public IToast setView(View view) {
            this.view = view;
            toast.setView(view);
            return this;
        }

        @Override
        public IToast setText(int viewId, String text) {
            TextView textView = view == null ? null : view.findViewById(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }

        @Override
        public IToast setGravity(int gravity, int xOffset, int yOffset) {
            toast.setGravity(gravity, xOffset, yOffset);
            return this;
        }

        @Override
        public void show() {
            toast.show();
        }
    }
}
