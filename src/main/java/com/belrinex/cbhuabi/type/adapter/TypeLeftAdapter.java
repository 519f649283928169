/*
 * Feeds a ListView with a fixed list of six parent category titles and paints exactly one row as
 * selected. When a row is picked, the host calls changeSelected, which redraws the list with the
 * new highlight.
 */
package com.belrinex.cbhuabi.type.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrinex.cbhuabi.R;

/**
 * 分类页左侧的父分类列表，位置与 TypeFragment.getData 的位置一一对应。
 */
public class TypeLeftAdapter extends BaseAdapter {

    private static final String[] titles = {"全部分类", "猫和狗", "蚂蚁", "青蛙", "老鹰", "鲤鱼"};

    private Context mContext;
    /**
     * Starts at 0, so the first title is highlighted before any click.
     */
    private int selectedPosition = 0;

    public TypeLeftAdapter(Context context) {
        mContext = context;
    }

    // 高亮选中的条目
    public void changeSelected(int position) {
        // Picking the row that is already selected skips the redraw.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so the text and both colors are set on every bind; otherwise a reused
        // row would keep the previous row's highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_left, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_type_left);
        title.setText(titles[position]);
        boolean selected = position == selectedPosition;
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : mContext.getResources().getColor(R.color.colorPane));
        title.setTextColor(mContext.getResources().getColor(selected ? R.color.colorPrimary : R.color.colorText));
        return convertView;
    }
}
