/*
 * Binds a list of articles to a RecyclerView with one row layout per article. Each row shows the
 * article's name and info, opens ArticleDetailActivity with the article id when tapped, and shows
 * a "collect_on" or "collect_off" drawable based on the article's selected flag. The adapter keeps
 * the caller's list object rather than a copy, so whoever changes that list must call a notify
 * method. Tapping the collect icon only opens a notice dialog whose buttons do nothing.
 */
package com.belrinex.cbhuabi.article.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.article.activity.ArticleDetailActivity;
import com.belrinex.cbhuabi.article.bean.Article;
import com.belrinex.cbhuabi.utils.PopupDialog;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row reports this one view type, so onCreateViewHolder does not branch on viewType.
     */
    public static final int TYPE = 0;


    /**
     * Same list object the caller passed in. ArticleFragment appends to it through getArticleList
     * and clears it directly, then notifies.
     */
    private List<Article> articleList;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;

    public ArticleListAdapter(Context context, List<Article> result) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        setArticleList(result);
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Article> result) {
        this.articleList = result;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the RecyclerView asks for the count.
        return articleList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new OrdinaryViewHolder(mLayoutInflater.inflate(R.layout.item_article_list,null),mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates OrdinaryViewHolder.
        OrdinaryViewHolder ordinaryViewHolder = (OrdinaryViewHolder) holder;//强转成Vh
        ordinaryViewHolder.setData(articleList.get(position),position);
    }


    class OrdinaryViewHolder extends RecyclerView.ViewHolder{

        private Context mContext;
        private TextView article_item_name,
                article_item_info;
        private ImageView article_item_collected;
        private LinearLayout ai_root;

        public OrdinaryViewHolder(View itemView,Context context) {
            super(itemView);
            mContext = context;

            article_item_name = (TextView) itemView.findViewById(R.id.article_item_name);
            article_item_info = (TextView) itemView.findViewById(R.id.article_item_info);
            article_item_collected = (ImageView) itemView.findViewById(R.id.article_item_isSelect);
            ai_root = (LinearLayout)itemView.findViewById(R.id.ai_root);
        }

        /**
         * A recycled holder is rebound here, and both click listeners are replaced. Each listener
         * therefore uses the article now at this position, not the one the holder first showed.
         */
        public void setData(final Article article, int position) {

            article_item_name.setText(article.getName());
            article_item_info.setText(article.getInfo());
            ai_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("articleId",article.getId());
                    mContext.startActivity(intent);
                }
            });

            boolean isCollected = article.getSelected();

            // The image name is chosen by string and then turned into an id by getResource. For
            // example, getSelected() true gives "collect_on" and false gives "collect_off".
            String picName = "collect_on";
            if(!isCollected){
                picName = "collect_off";
            }
            int pId = getResource(picName);
            Drawable drawable = mContext.getResources().getDrawable(pId);
            article_item_collected.setImageDrawable(drawable);
            article_item_collected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupDialog.create(mContext
                            , "提示", "当前版本暂不支持收藏功能，后续版本接入，敬请期待！", "知道了！", emptyClickListener, "",
                            emptyClickListener, false, true, true).show();
                }
            });
        }
    }

    /**
     * One shared no-op listener is passed for both dialog buttons.
     */
    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Looks up a drawable id by name in this app's package at run time. Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    public int getResource(String imageName){
        int resId = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
        return resId;
    }
}
