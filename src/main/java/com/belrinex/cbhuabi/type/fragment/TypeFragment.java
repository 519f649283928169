/*
 * Two-pane category picker: a left ListView of top-level categories and a right three-column grid
 * of subcategories taken from a fixed table in getData. Clicking a left row rebuilds the right
 * adapter for that row. Clicking a grid item writes its pId, descId and title into CbhbApplication
 * and asks MainActivity to reset, which BrushFragment later reads when it builds its request. The
 * isFirst flag decides whether initData also creates the left adapter and its listeners.
 */
package com.belrinex.cbhuabi.type.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.app.MainActivity;
import com.belrinex.cbhuabi.base.BaseFragment;
import com.belrinex.cbhuabi.global.CbhbApplication;
import com.belrinex.cbhuabi.type.adapter.TypeLeftAdapter;
import com.belrinex.cbhuabi.type.adapter.TypeRightAdapter;
import com.belrinex.cbhuabi.type.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseFragment {

    private ListView lv_left;
    private RecyclerView rv_right;

    //右侧显示的分类数据
    private List<TypeBean> result;

    /**
     * Cleared once any left row other than 0 is clicked; while it is true, each initData call
     * builds a new left adapter and registers its listeners again.
     */
    private boolean isFirst = true;

    private TypeLeftAdapter leftAdapter;

    /**
     * Shared filter holder that grid clicks write into.
     */
    private CbhbApplication app;

    @Override
    public View initView() {
        //将分类布局加载到fragment中
        View view = View.inflate(mContext, R.layout.fragment_type, null);

        app = (CbhbApplication) getActivity().getApplication();

        lv_left = (ListView) view.findViewById(R.id.lv_left);
        rv_right = (RecyclerView) view.findViewById(R.id.rv_right);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        //设置数据
        initData(0);
    }

    /**
     * Called with 0 at startup and with the clicked row afterwards; the right adapter, layout
     * manager and item listener are rebuilt each time.
     */
    public void initData(int position) {
        if (isFirst) {
            leftAdapter = new TypeLeftAdapter(mContext);
            lv_left.setAdapter(leftAdapter);
            initTypeLeftListener(leftAdapter); // 左边类别点击处理
        }
        result = getData(position);
        //右侧
        TypeRightAdapter rightAdapter = new TypeRightAdapter(mContext, result);
        rv_right.setAdapter(rightAdapter);
        //设置每行显示3张图片
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //每个item占一列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_right.setLayoutManager(manager);

        // Registered on the newly created adapter, since the previous adapter and its listener are
        // dropped.
        rightAdapter.setOnItemClickListener(new TypeRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TypeBean data) {
                // pId becomes categoryId, descId becomes categorySubId and descTitle becomes the
                // category button text; the second item of row 1 gives categoryId 1 and
                // categorySubId 12.
                Integer pId = data.getpId();
                Integer descId = data.getDescId();
                String descTitle = data.getDescTitle();
                app.setCategoryId(pId);
                app.setCategorySubId(descId);
                app.setCategoryText(descTitle);
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.resetTypeData();
            }
        });

    }

    /**
     * Clicks and selection changes both update the adapter's highlighted row, so touch and focus
     * navigation stay in step.
     */
    private void initTypeLeftListener(final TypeLeftAdapter adapter) {
        //设置ListView条目点击事件
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
                // Row 0 leaves isFirst true, so returning to it rebuilds the left adapter.
                if (position != 0) {
                    isFirst = false;
                }
                //根据点击的左侧条目位置, 把数据加载到右侧的RecyclerView中
                initData(position);
                //刷新左侧的条目
                leftAdapter.notifyDataSetChanged();
            }
        });
        //设置条目选中状态
        lv_left.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds a fresh list per call; rows 1 to 5 use pId equal to the row and descIds of row times
     * 10 plus 1 or 2, while row 0 uses 0 for both, and any other position returns an empty list,
     * leaving the grid blank.
     */
    private List<TypeBean> getData(int position) {
        TypeBean typeBean = new TypeBean();
        List<TypeBean> typeBeanList = new ArrayList<>();
        if (position == 0) {
            typeBean.setpId(0);
            typeBean.setDescId(0);
            typeBean.setDescTitle("全部分类");
            typeBean.setDescUrl("/images/allkind.png");
            typeBeanList.add(typeBean);
        } else if (1 == position) {
            typeBean.setpId(1);
            typeBean.setDescId(11);
            typeBean.setDescTitle("猫");
            typeBean.setDescUrl("/images/cat.png");
            typeBeanList.add(typeBean);

            // A new bean is needed here; reusing the first would make both list entries the same
            // object with the second entry's values.
            typeBean = new TypeBean();
            typeBean.setpId(1);
            typeBean.setDescId(12);
            typeBean.setDescTitle("狗");
            typeBean.setDescUrl("/images/dog.png");
            typeBeanList.add(typeBean);
        } else if (2 == position) {
            typeBean.setpId(2);
            typeBean.setDescId(21);
            typeBean.setDescTitle("蚂蚁");
            typeBean.setDescUrl("/images/ant.png");
            typeBeanList.add(typeBean);
        } else if (3 == position) {
            typeBean.setpId(3);
            typeBean.setDescId(31);
            typeBean.setDescTitle("青蛙");
            typeBean.setDescUrl("/images/frog.png");
            typeBeanList.add(typeBean);
        } else if (4 == position) {
            typeBean.setpId(4);
            typeBean.setDescId(41);
            typeBean.setDescTitle("老鹰");
            typeBean.setDescUrl("/images/eagle.png");
            typeBeanList.add(typeBean);
        } else if (5 == position) {
            typeBean.setpId(5);
            typeBean.setDescId(51);
            typeBean.setDescTitle("鲤鱼");
            typeBean.setDescUrl("/images/carp.png");
            typeBeanList.add(typeBean);
        }
        return typeBeanList;
    }

}
