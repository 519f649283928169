/*
 * Shows the about-us screen: onCreate inflates activity_aboutus, then findViews binds the back
 * button, avatar button and contact row and routes each of their taps to onClick. Back closes this
 * screen and the contact row opens ContactUsActivity.
 */
package com.belrinex.cbhuabi.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.belrinex.cbhuabi.R;

//// 用户页 ---- 关于我们页
public class AboutUsActivity extends Activity implements View.OnClickListener {
    private ImageButton userAboutUsBack;
    private ImageButton userAboutUsAvatarInfo;
    private RelativeLayout userContactUs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews runs, because findViewById searches it and would
        // return null otherwise.
        setContentView(R.layout.activity_aboutus);
        findViews();
    }

    private void findViews() {
        userAboutUsBack = (ImageButton) findViewById(R.id.user_about_us_back);
        userAboutUsAvatarInfo = (ImageButton) findViewById(R.id.user_about_us_avator_info);
        userContactUs = (RelativeLayout) findViewById(R.id.user_contatus);

        userAboutUsBack.setOnClickListener(this);
        userAboutUsAvatarInfo.setOnClickListener(this);
        userContactUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields set in findViews, so this only works
        // after onCreate has run.
        if (v == userAboutUsBack) {
            finish();

        } else if (v == userAboutUsAvatarInfo) {


        } else if (v == userContactUs) {
            // ContactUsActivity opens on top of this screen, so finishing it returns here.
            Intent intent = new Intent(this, ContactUsActivity.class);
            startActivity(intent);
        }
    }
}
