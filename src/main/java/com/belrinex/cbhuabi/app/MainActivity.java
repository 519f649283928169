/*
 * Keeps the four tab pages in one container and lets the bottom radio group choose which one is on
 * screen. Every tab change, including one made in code by checking a radio button, goes through
 * the checked-change listener into switchFragment. The brush page also has its own field, so
 * resetSelectTypeBtn and resetTypeData can reach it when the category page calls back.
 */
package com.belrinex.cbhuabi.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.article.fragment.ArticleFragment;
import com.belrinex.cbhuabi.brush.fragment.BrushFragment;
import com.belrinex.cbhuabi.type.fragment.TypeFragment;
import com.belrinex.cbhuabi.user.fragment.UserFragment;

/**
 * 主页：底部四个标签切换画笔、分类、文章、我的四个页面，启动时显示画笔页。
 * 页面第一次显示时才添加，之后只是隐藏和显示，所以各页面的状态会保留。
 */
public class MainActivity extends AppCompatActivity {

    private RadioGroup rgMain;
    private BrushFragment brushFragment = new BrushFragment();
    /**
     * The order must match the order of the radio buttons inside rg_main, because the listener
     * indexes this array by the checked button's child position.
     */
    private Fragment[] fragments = {brushFragment, new TypeFragment(), new ArticleFragment(), new UserFragment()};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(fragments[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
        // Checking the button fires the listener set just above, so the brush page is added here;
        // current is still null, so no page is hidden.
        rgMain.check(R.id.rb_brush);
    }

    private void switchFragment(Fragment to) {
        // Picking the page that is already shown does nothing, so it is not hidden and shown
        // again.
        if (to == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.fl_main_content, to);
        }
        // commitNow runs the transaction at once, so the page is added or shown before current
        // changes and before the caller goes on.
        transaction.commitNow();
        current = to;
    }

    // 画笔页的分类按钮：切换到分类页选择分类
    public void resetSelectTypeBtn() {
        rgMain.check(R.id.rb_type);
    }

    // 分类页选好子分类后：回到画笔页，按新的分类获取视频
    public void resetTypeData() {
        rgMain.check(R.id.rb_brush);
        // This runs after the tab switch has been committed, so the brush page is already visible
        // when it reloads.
        brushFragment.resetData();
    }
}
