/*
 * Builds the user page for the base fragment. initView inflates fragment_user, and findViews binds
 * the avatar, name and four rows, underlines the name and routes each tap to onClick. onClick
 * compares the tapped view with those fields. The avatar, name and favourites show a notice dialog
 * through PopupDialog, while the legal-statement and about-us rows start their activities.
 * mContext comes from BaseFragment and is used for inflating, dialogs and intents.
 */
package com.belrinex.cbhuabi.user.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.base.BaseFragment;
import com.belrinex.cbhuabi.user.activity.AboutUsActivity;
import com.belrinex.cbhuabi.user.activity.LegalStatementActivity;
import com.belrinex.cbhuabi.utils.PopupDialog;

//// 用户页
public class UserFragment extends BaseFragment implements View.OnClickListener  {
    private ImageButton userAvatar;
    private TextView userName;
    private RelativeLayout userCollect;
    private RelativeLayout userLegalStatement;
    private RelativeLayout userAboutUs;
    private RelativeLayout userLogout;

    /**
     * One shared no-op listener is passed to every dialog for both button callbacks. Tapping
     * either button therefore adds no action of its own.
     */
    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    // 初始化View
    @Override
    public View initView() {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container at this point.
        View view = View.inflate(mContext, R.layout.fragment_user, null);
        // findViews runs before the view is returned, so every field is set before any click can
        // reach onClick.
        findViews(view);
        return view;
    }

    /**
     * This override and the ones below only forward to the superclass and add no behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // 初始化数据
    @Override
    public void initData() {
        super.initData();
    }

    private void findViews(View view) {
        userAvatar = (ImageButton) view.findViewById(R.id.user_avator);
        userName = (TextView) view.findViewById(R.id.user_name);
        userCollect = (RelativeLayout) view.findViewById(R.id.user_collect);
        userLegalStatement = (RelativeLayout) view.findViewById(R.id.user_legal_statement);
        userAboutUs = (RelativeLayout) view.findViewById(R.id.user_about_us);
        userLogout = (RelativeLayout) view.findViewById(R.id.user_logout);

        // 用户账号添加下划线的方法，但需要控件为TextView
        userName.getPaint().setFlags(userName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // All six views share this fragment as their listener, so onClick must tell them apart by
        // reference.
        userAvatar.setOnClickListener(this);
        userName.setOnClickListener(this);
        userCollect.setOnClickListener(this);
        userLegalStatement.setOnClickListener(this);
        userAboutUs.setOnClickListener(this);
        userLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == userAvatar) {
            // The three notices share the same title, button label, listeners and flags, and
            // differ only in their message.
            PopupDialog.create(mContext, "提示", "当前版本暂不支持更换头像，后续版本接入，敬请期待！", "知道了！",
                    emptyClickListener, "", emptyClickListener, false, true, true).show();

        } else if (v == userName) {
            PopupDialog.create(mContext, "提示", "当前版本暂不支持登陆，示例公司旗下产品账号系统开发中，账号将会做到全方位互通，后续版本接入，敬请期待！", "知道了！",
                    emptyClickListener, "", emptyClickListener, false, true, true).show();

        } else if (v == userCollect) {
            PopupDialog.create(mContext, "提示", "当前版本暂不支持登陆查看收藏列表，后续版本接入，敬请期待！", "知道了！",
                    emptyClickListener, "", emptyClickListener, false, true, true).show();

        } else if (v == userLegalStatement) {
            // Starting from the fragment launches the activity through its host, so closing the
            // new screen returns to this page.
            Intent intent = new Intent(mContext, LegalStatementActivity.class);
            startActivity(intent);

        } else if (v == userAboutUs) {
            Intent intent = new Intent(mContext, AboutUsActivity.class);
            startActivity(intent);

        } else if (v == userLogout) {

        }
    }
}
