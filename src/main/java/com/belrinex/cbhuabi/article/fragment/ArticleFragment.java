/*
 * Shows a searchable, paged list of articles. The view wires a clear icon, a search button,
 * pull-to-refresh and load-more to a single GET request built from the search text, the page size
 * and the current page. The fields page, actionType and result are shared between the gesture
 * handlers and MyStringCallback. actionType tells the callback which refresh-layout indicator to
 * finish and when to roll the page back. A search or refresh empties the list and starts at page
 * 1, while load-more appends the next page. Each callback sets actionType back to 0 when it ends.
 */
package com.belrinex.cbhuabi.article.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.article.adapter.ArticleListAdapter;
import com.belrinex.cbhuabi.article.bean.Article;
import com.belrinex.cbhuabi.article.bean.ArticleRootBean;
import com.belrinex.cbhuabi.base.BaseFragment;
import com.belrinex.cbhuabi.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ArticleFragment extends BaseFragment{

    private EditText mEditText;
    private ImageView mImageView;
    private TextView mTextView;
    private RecyclerView mListView;
    private ArticleListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * pageSize 每页的条目
     * page 当前页
     * actionType 用于上拉的状态值，下拉，上拉，还是搜索
     */
    private int page =1;
    /**
     * Sent as the n parameter, so each request asks for 20 articles.
     */
    private static final int pageSize = 20;
    /**
     * 0 means a search or the first load, 1 a pull-to-refresh and 2 a load-more. This matches the
     * switch cases in MyStringCallback.
     */
    private int actionType = 0;
    /**
     * This is the list object the adapter holds. Clearing it here also empties the adapter's rows.
     */
    private List<Article> result = new ArrayList<Article>();
    @Override
    public View initView() {

        View view = View.inflate(mContext, R.layout.fragment_article,null);
        mEditText = (EditText) view.findViewById(R.id.editText);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        mTextView = (TextView) view.findViewById(R.id.textView);
        mListView = (RecyclerView) view.findViewById(R.id.articleListView);
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.article_refreshLayout);
        /**
         * 初始化适配器
         */
        adapter = new ArticleListAdapter(mContext,result);

        mListView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),1);     //要注意，在Fragment中，这里不能传this，而是要传getActivity()
        mListView.setLayoutManager(manager);

        // Listeners are attached before the view is returned, so the first gestures are already
        // handled.
        initEvent();
        showListView();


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
        // The first load uses page 1 and actionType 0 with the search box still empty, so it is
        // sent with an empty w value.
        initDataFromNetwork();
    }

    /**
     * 初始化清空按钮，搜索按钮 搜索框事件
     */
    private void initEvent() {
        //先把输入的内容清空
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires onTextChanged with length 0, which hides the icon as
                // well. Clearing the box does not start a request.
                mEditText.setText("");
                mImageView.setVisibility(View.GONE);

            }
        });

        //当输入框内容发生变化的时候监听
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框中有内容时，就显示按钮，否则就隐藏按钮
                if (s.length() == 0) {
                    mImageView.setVisibility(View.GONE);
                } else {
                    mImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //点击搜索时从第一页重新查询
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces is treated as empty after trim, so no request is sent.
                if(TextUtils.isEmpty(mEditText.getText().toString().trim())){
                    ToastUtils.showToast(mContext,"请输入您要搜索的内容",Toast.LENGTH_SHORT);
                }else{
                    // Starting again at page 1 with actionType 0 means the response replaces the
                    // list and finishes no refresh indicator. Clearing and notifying first removes
                    // the old rows while the request runs.
                    page=1;
                    actionType = 0;
                    result.clear();
                    adapter.notifyDataSetChanged();
                    initDataFromNetwork();
                }
            }
        });
    }


    /**
     * 初始化listView相关设置事件
     */
    private void showListView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list before fetching makes the appended response replace the old
                // rows instead of adding to them.
                page = 1;
                actionType = 1;
                result.clear();
                adapter.notifyDataSetChanged();
                initDataFromNetwork();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onResponse or onError lowers it again when
                // the load fails or finds no data.
                page++;
                actionType = 2;
                initDataFromNetwork();
            }
        });
    }


    /**
     * 网络获取文章列表数据
     * 根据搜索的内容查询文章列表（page，每页数量，搜索内容）
     */
    private void initDataFromNetwork() {
        mEditText.clearFocus();
        String url;
        // The search text is trimmed and URL-encoded. For example, text "a b" on page 3 gives
        // "?w=a%20b&n=20&p=3".
        String param = "?w=" + Uri.encode(mEditText.getText().toString().trim()) + "&n="+pageSize+"&p="+page;
        url = "https://rest.articles.example/rest/app/api/article/getRadomList"+param;
        Log.e("TAG","URL:"+url);
        // The id 100 is what onResponse switches on to decide whether to parse the body.
        OkHttpUtils.get().url(url).id(100).build().execute(new MyStringCallback());
    }


    /**
     * 解析返回的文章列表json
     */
    private ArticleRootBean processData(String response) {
        // Returns null when Gson throws JsonParseException. Malformed JSON ends up on the onError
        // path.
        Gson gson = new Gson();
        try {
            ArticleRootBean articleRootBean = gson.fromJson(response,ArticleRootBean.class);
            return articleRootBean;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {

        }
        @Override
        public void onAfter(int id)
        {

        }
        @Override
        public void onError(Call call, Exception e, int id) {
            // This toast appears on every failure, including the parse-failure path, where onError
            // is called with a null call and a null exception.
            ToastUtils.showToast(mContext,"联网失败！",Toast.LENGTH_LONG);
            // Case 1 has no break, so a failed refresh also finishes the load-more state and
            // lowers the page, as onResponse does.
            switch (actionType){
                // A search or first load has no refresh indicator to finish.
                case 0:
                    break;
                case 1:
                    refreshLayout.finishRefresh(false);
                case 2:
                    // For a load-more, this undoes the page++ from onLoadMore, so the next
                    // load-more asks for the same page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                    break;
            }
            actionType = 0;
        }

        @Override
        public void onResponse(String response, int id)
        {
            int loadMoreType = 1;//1---正常结束  2----没有更多数据 3---加载失败
            boolean isRefreshSuccess = true;//是否刷新成功
            switch (id)
            {
                // Matches the id set in initDataFromNetwork. A null response skips parsing, and
                // loadMoreType stays 1.
                case 100:
                    if (response != null)
                    {
                        Log.e("TAG","response:"+response);
                        ArticleRootBean articleRootBean = processData(response);
                        // An empty body or one that is not JSON fails like a network error.
                        if (articleRootBean == null) {
                            onError(null, null, id);
                            return;
                        }
                        // A curnum of 0 is treated as "no data". The list is left as it is and
                        // load-more is marked as having nothing more.
                        int curNum = articleRootBean.getCurnum();
                        if(curNum == 0){
                            loadMoreType = 2;
                            ToastUtils.showToast(mContext, "暂无数据。", Toast.LENGTH_LONG);
                        }else{
                            loadMoreType = 1;
                            // getResult must be non-null whenever curnum is not 0, because its
                            // size is read right away.
                            List<Article> articles = articleRootBean.getResult();
                            // This is the same object as result, so the append grows the list the
                            // fragment also holds, and the assignment below keeps the same
                            // reference.
                            List<Article> adapterArticles = adapter.getArticleList();
                            for(int i=0;i<articles.size();i++){
                                adapterArticles.add(articles.get(i));
                            }
                            result = adapterArticles;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Marks the load as failed, so the refresh finishes with failure and a load-more
                // rolls the page back.
                case 101:
                    isRefreshSuccess = false;
                    loadMoreType = 3;
                    Toast.makeText(mContext, "https", Toast.LENGTH_SHORT).show();
            }

            switch (actionType){
                case 0:
                    break;
                // Case 1 has no break, so after a refresh the code falls into case 2 and also
                // finishes the load-more state according to loadMoreType.
                case 1:
                    if(isRefreshSuccess){
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishRefresh(false);
                    }
                case 2:
                    switch (loadMoreType){
                        case 0:
                            break;
                        case 1:
                            refreshLayout.finishLoadMore();
                            break;
                        // Case 2 falls into case 3, so "no more data" also lowers the page and
                        // calls finishLoadMore(false). For example, a load-more on page 4 that
                        // returns curnum 0 sets page back to 3, so the next load-more asks for
                        // page 4 again.
                        case 2:
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        case 3:
                            page--;
                            refreshLayout.finishLoadMore(false);
                            break;
                    }
                    break;
            }
            // Resetting here means a later response that no gesture started finishes no indicator.
            actionType = 0;
        }
    }



}
