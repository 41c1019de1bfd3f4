/*
 * Base for list adapters. Rows are filled by holder objects whose class is read by reflection from
 * the subclass's second type argument. getView creates a holder and inflates its layout only for a
 * new row, binding it once with ButterKnife. The holder is stored as the view's tag so recycled
 * rows reuse it, and load runs on every call.
 */
package com.fenrilio.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter whose rows are made by holders of the class H given as second type argument:
 * each holder inflates resourceId(), gets its @BindView fields bound and fills the row in load.
 */
@SuppressWarnings("unchecked")
public abstract class AppHolderAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends BaseAdapter {

    private final Context context;
    private List<T> list = new ArrayList<>();

    public AppHolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, and refreshes the view.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        H holder;
        if (view == null) {
            try {
                // This works only when the concrete adapter class directly extends
                // AppHolderAdapter with real type arguments, e.g. MyAdapter extends
                // AppHolderAdapter<Goods, GoodsHolder>. Otherwise the cast or index fails inside
                // this try.
                Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
                // The holder class needs a constructor whose single parameter is declared as
                // AppHolderAdapter. setAccessible lets that constructor be private.
                Constructor<?> constructor = type.getDeclaredConstructor(AppHolderAdapter.class);
                constructor.setAccessible(true);
                holder = (H) constructor.newInstance(this);
            } catch (Exception e) {
                // Any reflection failure is rethrown unchecked and stops building the row.
                throw new RuntimeException(e);
            }
            view = LayoutInflater.from(context).inflate(holder.resourceId(), parent, false);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (H) view.getTag();
        }
        holder.load(context, position, view, getItem(position));
        return view;
    }

    public static abstract class ViewHolder<T> {

        protected ViewHolder(AppHolderAdapter adapter) {
        }

        protected abstract int resourceId();

        protected abstract void load(Context context, int position, View view, T item);
    }
}
