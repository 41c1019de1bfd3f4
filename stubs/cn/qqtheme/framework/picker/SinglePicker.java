// Stand-in for AndroidPicker: a bottom dialog with cancel/title/submit bar over a single-choice list.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private final Dialog dialog;
    private final LinearLayout topBar;
    private final TextView cancelView, titleView, submitView;
    private final View topLine;
    private final ListView listView;
    private int textColor = Color.BLACK, textSize = 16, textPadding = 10, itemWidth;
    private boolean useWeight = true;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topBar = new LinearLayout(activity);
        cancelView = barText("取消");
        titleView = barText("");
        submitView = barText("确定");
        topBar.addView(cancelView);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        topBar.addView(submitView);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        root.addView(listView);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            int index = listView.getCheckedItemPosition();
            dialog.dismiss();
            // Nothing is checked until a row is tapped, so submitting at once only closes the
            // dialog and the listener is not called; AndroidPicker's wheel always has a selected
            // item and reports it.
            if (listener != null && index != ListView.INVALID_POSITION) {
                listener.onItemPicked(index, items.get(index));
            }
        });
    }

    private TextView barText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setTextSize(16);
        return view;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setCancelTextSize(int size) {
        cancelView.setTextSize(size);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setSubmitTextSize(int size) {
        submitView.setTextSize(size);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setTopHeight(int height) {
        topBar.getLayoutParams().height = dp(height);
    }

    /** Without the shadow the screen behind the picker is not dimmed. */
    public void setShadowVisible(boolean visible) {
        dialog.getWindow().setDimAmount(visible ? 0.5f : 0);
    }

    public void setDividerColor(int color) {
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(1);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /** With weight the list spans the dialog; otherwise it is setItemWidth wide. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void show() {
        listView.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                view.setPadding(dp(textPadding), dp(textPadding), dp(textPadding), dp(textPadding));
                return view;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(useWeight ? ViewGroup.LayoutParams.MATCH_PARENT : dp(itemWidth), dp(250));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        listView.setLayoutParams(params);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
