/*
 * Full-width popup holding a RecyclerView of names. A tap reports names.get(position) through
 * OnItemClickCallBack and leaves the popup open. It is focusable and outside-touchable, so a tap
 * outside it or the back key closes it.
 */
package com.lc.optimalproduct.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.optimalproduct.adapter.basequick.LogisticsPopupListAdapter;

import java.util.List;

/**
 * Drop-down list of courier companies. A tap reports the company's name; the caller dismisses.
 */
public class LogisticsCompanyPopup extends PopupWindow {

    public interface OnItemClickCallBack {
        void onItemClick(String name);
    }

    public LogisticsCompanyPopup(Context context, List<String> names, OnItemClickCallBack callBack) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LogisticsPopupListAdapter adapter = new LogisticsPopupListAdapter(context, names);
        // The same list backs the adapter and this lookup, so the position always maps to the name
        // shown.
        adapter.setOnItemChildClickListener((a, view, position) -> callBack.onItemClick(names.get(position)));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back.
        setFocusable(true);
    }
}
