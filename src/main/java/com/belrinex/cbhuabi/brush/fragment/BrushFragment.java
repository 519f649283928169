/*
 * Fetches one video record from a web service and plays it in an embedded player, using filter
 * values kept on the shared CbhbApplication. initView inflates the layout, binds the views,
 * shrinks the button icons and wires tab selection; initData then clears the player and sends the
 * first request. Tab changes, the refresh button and outside callers all go through resetData,
 * which reads the current filters, labels the category button and issues a GET. The response
 * callback parses JSON into a Video and, on code 0, writes the returned videoShowId back to the
 * application so the next request carries it.
 */
package com.belrinex.cbhuabi.brush.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.app.MainActivity;
import com.belrinex.cbhuabi.base.BaseFragment;
import com.belrinex.cbhuabi.brush.bean.Video;
import com.belrinex.cbhuabi.global.CbhbApplication;
import com.belrinex.cbhuabi.utils.PopupDialog;
import com.belrinex.cbhuabi.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import okhttp3.Call;
import okhttp3.Request;

public class BrushFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this fragment; it holds the last selected tab
     * position, which is also pushed into the application's paintingType.
     */
    private static int tabIndex = 0;

    private RadioButton selectCategory;
    private RadioButton refreshNext;
    private RadioButton collectionItem;
    private RadioButton sameTypeCommodities;

    private TextView videoName;
    private JCVideoPlayerStandard customVideoPlayerStandard;
    private TabLayout tabLayout;

    /**
     * Set in initView; resetData and the response callback read it, so they must not run before
     * initView.
     */
    private CbhbApplication app;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_brush, null);
        findViews(view);
        // The cast throws unless the application class is CbhbApplication.
        app = (CbhbApplication) getActivity().getApplication();

        //设置按钮顶部图片尺寸为原来的一半
        RadioButton[] rbs = new RadioButton[]{selectCategory, refreshNext, collectionItem, sameTypeCommodities};
        for (RadioButton rb : rbs) {
            Drawable[] drawables = rb.getCompoundDrawables();
            // Halves the top drawable, so a 48x40 icon gets bounds 24x20.
            // Only the top slot (index 1) is kept; the start, end and bottom drawables are
            // dropped, and each button needs a top drawable or this throws.
            Rect r = new Rect(0, 0, drawables[1].getMinimumWidth() / 2, drawables[1].getMinimumHeight() / 2);
            drawables[1].setBounds(r);
            rb.setCompoundDrawables(null, drawables[1], null, null);
        }

        // The tab position becomes paintingType directly, so selecting the third tab requests
        // paintingType=2; reselecting the current tab fires no request.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                app.setPaintingType(tabIndex);
                resetData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
        // Gives the player an empty source until the first response supplies a real URL.
        customVideoPlayerStandard.setUp("");
        resetData();
    }

    /**
     * Registers this fragment as the click listener for all four buttons; onClick tells them apart
     * by identity.
     */
    private void findViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        selectCategory = view.findViewById(R.id.selectCategory);
        refreshNext = view.findViewById(R.id.refreshNext);
        collectionItem = view.findViewById(R.id.collectionItem);
        sameTypeCommodities = view.findViewById(R.id.sameTypeCommodities);

        videoName = (TextView) view.findViewById(R.id.video_name);
        customVideoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.custom_video_player_standard);

        selectCategory.setOnClickListener(this);
        refreshNext.setOnClickListener(this);
        collectionItem.setOnClickListener(this);
        sameTypeCommodities.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference against the bound fields, so only these four views are handled.
        if (v == selectCategory) {
            // The cast throws if the fragment is hosted by any other activity.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.resetSelectTypeBtn();
        } else if (v == refreshNext) {
            resetData();
        } else if (v == collectionItem) {
            // The two remaining buttons only open an informational dialog; both dialog buttons get
            // the no-op listener.
            PopupDialog.create(mContext, "提示", "当前版本暂不支持收藏功能，后续版本接入，敬请期待！", "知道了！", emptyClickListener, "",
                    emptyClickListener, false, true, true).show();
        } else if (v == sameTypeCommodities) {
            PopupDialog.create(mContext, "提示", "当前版本暂不支持购买同款商品，后续版本接入，敬请期待！", "知道了！", emptyClickListener, "",
                    emptyClickListener, false, true, true).show();
        }
    }

    /**
     * Public so other classes can trigger a reload; each call rereads every filter from the
     * application, so changes made elsewhere apply to the next request.
     */
    public void resetData() {
        Integer paintingType = app.getPaintingType();
        Integer categoryId = app.getCategoryId();
        Integer categorySubId = app.getCategorySubId();
        String categoryText = app.getCategoryText();
        Long videoShowId = app.getVideoShowId();
        selectCategory.setText(categoryText);
        initDataFromNetwork(paintingType, categoryId, categorySubId, videoShowId);
    }

    private void initDataFromNetwork(Integer paintingType, Integer categoryId, Integer categorySubId, Long videoShowId) {
        // Values are joined by string conversion; the defaults give
        // "?paintingType=0&categoryId=0&categorySubId=0&videoShowId=1", and a null Integer would
        // appear as the text null.
        String param = "?paintingType=" + paintingType + "&categoryId=" + categoryId + "&categorySubId=" + categorySubId + "&videoShowId=" + videoShowId;
        String url = "https://api.example/rest/chongbeihuabi/api/video/getRadomSingle" + param;
        Log.e("TAG", "URL:" + url);
        // The request id 100 is what onResponse switches on to pick its handling.
        OkHttpUtils
                .get()
                .url(url)
                .id(100)
                .build()
                .execute(new MyStringCallback());
    }

    /**
     * 解析视频数据
     *
     * @param response
     */
    private Video processData(String response) {
        // Returns null when Gson rejects the body, so callers must null-check before reading
        // fields.
        Gson gson = new Gson();
        try {
            Video video = gson.fromJson(response, Video.class);
            return video;
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the fragment pauses, so playback does not continue
        // off screen.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * An inner class so it can update this fragment's views and the application state.
     */
    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Also reached from onResponse with a null call and exception; neither argument is
            // read here.
            ToastUtils.showToast(mContext, "联网失败！", Toast.LENGTH_LONG);
        }

        @Override
        public void onResponse(String response, int id) {
            // Only ids 100 and 101 are handled; any other id is ignored.
            switch (id) {
                case 100:
                    if (response != null) {
                        Log.e("TAG", "response:" + response);
                        // An empty body or one that is not JSON fails like a network error.
                        Video video = processData(response);
                        if (video == null) {
                            onError(null, null, id);
                            break;
                        }
                        // Only code 0 updates the screen; any other code shows a toast and leaves
                        // the previous video and videoShowId in place.
                        int code = video.getCode();
                        if (code == 0) {
                            // Stored before playback setup so the next resetData sends this id to
                            // the server.
                            app.setVideoShowId(video.getVideoShowId());
                            String videoNameStr = video.getName();
                            videoName.setText(videoNameStr);
                            String videoURL = video.getVideoURL();
                            customVideoPlayerStandard.setUp(videoURL, videoNameStr);
                        } else {
                            ToastUtils.showToast(mContext, "当前版本暂未接入更多教学视频，后续版本接入，敬请期待！", Toast.LENGTH_LONG);
                        }

                    }
                    break;
                case 101:
                    Toast.makeText(mContext, "https", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * No-op listener passed to PopupDialog for both of its buttons.
     */
    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
