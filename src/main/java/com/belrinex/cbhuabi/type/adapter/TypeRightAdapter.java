/*
 * Binds a list of TypeBean to grid cells that show each descTitle. A tapped cell is reported by
 * passing its whole TypeBean to the OnItemClickListener the host has set. The adapter keeps the
 * list reference it is given rather than a copy, so it always shows the list's current contents.
 */
package com.belrinex.cbhuabi.type.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.type.bean.TypeBean;

import java.util.List;

/**
 * 分类页右侧的子分类网格，每个条目是占位图上的子分类名称，点击时把该子分类交给监听。
 */
public class TypeRightAdapter extends RecyclerView.Adapter<TypeRightAdapter.ViewHolder> {

    private Context mContext;
    private List<TypeBean> result;
    private OnItemClickListener onItemClickListener;

    public TypeRightAdapter(Context context, List<TypeBean> result) {
        mContext = context;
        this.result = result;
    }

    public interface OnItemClickListener {
        void onItemClick(TypeBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // result must not be null, because its size is read directly.
        return result.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_type_right, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click listener below captures this row's item; the listener is
        // replaced on every bind, so a recycled cell reports its current item.
        final TypeBean typeBean = result.get(position);
        holder.tv_type_right.setText(typeBean.getDescTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(typeBean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type_right;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type_right = (TextView) itemView.findViewById(R.id.tv_type_right);
        }
    }
}
