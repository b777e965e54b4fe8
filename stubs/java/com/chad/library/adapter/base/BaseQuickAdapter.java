/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served here): a RecyclerView
 * adapter of one row layout, with header rows above the data and a load-more footer below it.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    // View types of the header row and the load-more footer; data rows are type 0
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_FAIL = 2;
    private static final int STATUS_END = 3;

    private final int layoutResId;
    private List<T> data;
    // All headers share one vertical row, as in 2.x
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loadRequested;
    private boolean loadEndGone;
    private int loadStatus = STATUS_LOADING;
    private int animationType;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /** The item at a data position, null when out of range. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Unlike the library, which on new data also turns load-more back on whenever a load-more
     * listener is set, this leaves loadMoreEnable as it was, so a list switched off with
     * setEnableLoadMore(false) stays without a footer.
     */
    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadStatus = STATUS_LOADING;
        loadRequested = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int oldSize = data.size();
        data.addAll(newData);
        // The footer comes with the first data, so then more than the new rows change
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() > 0) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** 1 while there are headers (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Only kept: rows show without an animation. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
        loadStatus = STATUS_LOADING;
        loadRequested = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** The page has arrived: the footer asks for the next one when it shows again. */
    public void loadMoreComplete() {
        setLoadStatus(STATUS_LOADING);
    }

    public void loadMoreFail() {
        setLoadStatus(STATUS_FAIL);
    }

    /** No more pages: the footer shows the end view, or goes when gone is true. */
    public void loadMoreEnd(boolean gone) {
        loadEndGone = gone;
        setLoadStatus(STATUS_END);
    }

    private void setLoadStatus(int status) {
        loadStatus = status;
        loadRequested = false;
        notifyDataSetChanged();
    }

    private boolean hasLoadMoreView() {
        return loadMoreListener != null && loadMoreEnable && !data.isEmpty()
                && !(loadStatus == STATUS_END && (loadEndGone || loadMoreView.isLoadEndGone()));
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return position - headers < data.size() ? 0 : LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            ViewGroup oldParent = (ViewGroup) headerLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == LOADING_VIEW) {
            K holder = createBaseViewHolder(loadMoreView.createView(parent));
            // A tap on the fail view asks for the page again
            holder.getView(loadMoreView.getLoadFailViewId()).setOnClickListener(v -> loadMoreComplete());
            return holder;
        }
        K holder = createBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            holder.setGone(loadMoreView.getLoadingViewId(), loadStatus == STATUS_LOADING)
                    .setGone(loadMoreView.getLoadFailViewId(), loadStatus == STATUS_FAIL)
                    .setGone(loadMoreView.getLoadEndViewId(), loadStatus == STATUS_END);
            if (loadStatus == STATUS_LOADING && !loadRequested) {
                loadRequested = true;
                // Posted, as the listener changes the data, which must not happen during layout
                recyclerView.post(loadMoreListener::onLoadMoreRequested);
            }
        } else if (viewType != HEADER_VIEW) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    /** Makes the holder type K the subclass names, through its public (View) constructor. */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        // A later match overwrites an earlier one, so the holder type argument nearest
        // BaseQuickAdapter in the class chain wins, whereas the library stops at the first match,
        // starting from the most derived class.
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        holderClass = (Class<?>) argument;
                    }
                }
            }
        }
        // A holder class without a (View) constructor, such as a non-static inner class, makes
        // this throw, whereas the library builds inner classes with their outer adapter and
        // otherwise falls back to a plain BaseViewHolder.
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
