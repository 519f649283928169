/*
 * Drives the app end to end under Robolectric. Each test starts a local HTTP server, sets the
 * server.url system property to its address, launches MainActivity, then clicks views and checks
 * what is shown, toasted, logged or stored. Server replies arrive on other threads, so tests poll
 * with waitFor, which keeps running the main looper; idle alone runs only what is already queued.
 * Requested addresses are read back from log lines with tag TAG, and activities opened by a click
 * are built from the intent that was recorded.
 */
package com.belrinex.cbhuabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrinex.cbhuabi.app.MainActivity;
import com.belrinex.cbhuabi.article.activity.ArticleDetailActivity;
import com.belrinex.cbhuabi.article.fragment.ArticleFragment;
import com.belrinex.cbhuabi.base.GoTopScrollview;
import com.belrinex.cbhuabi.global.CbhbApplication;
import com.belrinex.cbhuabi.user.activity.AboutUsActivity;
import com.belrinex.cbhuabi.user.activity.ContactUsActivity;
import com.belrinex.cbhuabi.user.activity.LegalStatementActivity;
import com.belrinex.cbhuabi.utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import server.StubServer;

/**
 * Each job of the app, run through MainActivity as the launcher starts it, against the stub
 * server in stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * bodyThatIsNotJsonShowsFailure replaces this server, so stopServer stops whichever server is
     * current.
     */
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is then read back to build the
        // address.
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so no later test picks up this test's address.
        System.clearProperty("server.url");
    }

    @Test
    public void launchShowsBrushTabAndTabsSwitch() {
        launch();
        // The category button marks the brush page. Pages are hidden on a switch, not removed, so
        // isShown is what tells the visible page apart.
        assertTrue(shown(R.id.selectCategory));
        tab(R.id.rb_type);
        assertTrue(shown(R.id.lv_left));
        assertFalse(shown(R.id.selectCategory));
        tab(R.id.rb_article);
        assertTrue(shown(R.id.articleListView));
        tab(R.id.rb_user);
        assertTrue(shown(R.id.user_avator));
        assertFalse(shown(R.id.articleListView));
    }

    @Test
    public void categoryPickerStoresSubcategoryAndReturnsToBrushTab() {
        launch();
        activity.findViewById(R.id.selectCategory).performClick();
        idle();
        assertTrue(shown(R.id.lv_left));
        ListView left = activity.findViewById(R.id.lv_left);
        // Picks the second parent category, position 1; the right grid is then expected to hold
        // two subcategories.
        left.performItemClick(null, 1, 1);
        idle();
        RecyclerView right = activity.findViewById(R.id.rv_right);
        assertEquals(2, right.getAdapter().getItemCount());
        // Tapping the second subcategory should store parent 1, subcategory 12 and its title in
        // the application, then return to the brush tab with that title on the category button.
        right.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        CbhbApplication app = (CbhbApplication) activity.getApplication();
        assertEquals(Integer.valueOf(1), app.getCategoryId());
        assertEquals(Integer.valueOf(12), app.getCategorySubId());
        assertEquals("狗", app.getCategoryText());
        assertTrue(shown(R.id.selectCategory));
        assertEquals("狗", text(R.id.selectCategory));
    }

    @Test
    public void avatarShowsNoticeThatClosesOnItsButton() {
        launch();
        tab(R.id.rb_user);
        activity.findViewById(R.id.user_avator).performClick();
        // ShadowDialog keeps the last dialog shown, so the notice can be checked without searching
        // the view tree.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("知道了！", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // Clicking the only button should close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void legalStatementScrollsBackToTopAndCloses() {
        launch();
        tab(R.id.rb_user);
        LegalStatementActivity legal = open(activity, activity.findViewById(R.id.user_legal_statement), LegalStatementActivity.class);
        GoTopScrollview scroll = legal.findViewById(R.id.legal_statement_scroll);
        View top = legal.findViewById(R.id.legal_statement_top_btn);
        // At scroll 0 the top button starts hidden. Scrolling to 300 shows it, and clicking it
        // scrolls back to 0, which hides it again.
        assertEquals(View.GONE, top.getVisibility());
        scroll.scrollTo(0, 300);
        assertEquals(300, scroll.getScrollY());
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, top.getVisibility());
        legal.findViewById(R.id.user_leagl_statement_back).performClick();
        assertTrue(legal.isFinishing());
    }

    @Test
    public void aboutUsOpensContactUsPage() {
        launch();
        tab(R.id.rb_user);
        AboutUsActivity about = open(activity, activity.findViewById(R.id.user_about_us), AboutUsActivity.class);
        ContactUsActivity contact = open(about, about.findViewById(R.id.user_contatus), ContactUsActivity.class);
        WebView web = contact.findViewById(R.id.contact_us_webview);
        assertEquals(Constants.CONTACT_US_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void articleListLoadsPagesUntilEmptyAndRefreshStartsAgain() {
        // The first page holds 20 articles.
        final RecyclerView list = openArticles();
        View refreshLayout = activity.findViewById(R.id.article_refreshLayout);
        pull(refreshLayout, list, false);
        // The first pull up loads page 2, which adds 5 articles for 25.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        pull(refreshLayout, list, false);
        // The second pull up asks for page 3, which comes back empty: a toast appears, the count
        // stays 25 and page stays 2.
        waitFor(() -> "暂无数据。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, list.getAdapter().getItemCount());
        // page is a private field of the article fragment, read by reflection; at 2 it names the
        // last page that returned data.
        assertEquals(2, (int) ReflectionHelpers.getField(articleFragment(), "page"));
        // no more data: a pull up asks for nothing until a refresh
        pull(refreshLayout, list, false);
        // The newest logged request is still the one for page 3, which shows that the blocked pull
        // sent nothing.
        assertTrue(lastUrl().endsWith("&p=3"));
        // A pull down starts again from page 1, replacing the list with 20 articles and allowing
        // load-more again.
        pull(refreshLayout, list, true);
        assertTrue(lastUrl().endsWith("&p=1"));
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pull(refreshLayout, list, false);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // a failed load-more leaves the page where it was
        server.stop(0);
        // With the server stopped this request fails, so page must stay 2 rather than move to 3.
        pull(refreshLayout, list, false);
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, (int) ReflectionHelpers.getField(articleFragment(), "page"));
    }

    @Test
    public void articleSearchNeedsTextAndShowsMatchesOnly() {
        final RecyclerView list = openArticles();
        EditText edit = activity.findViewById(R.id.editText);
        View clear = activity.findViewById(R.id.imageView);
        // Records the newest request, so the check below can show that the empty search sent
        // nothing.
        String before = lastUrl();
        activity.findViewById(R.id.textView).performClick();
        // An empty box only toasts.
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, lastUrl());
        edit.setText("猫");
        // Typing makes the clear icon appear.
        assertEquals(View.VISIBLE, clear.getVisibility());
        activity.findViewById(R.id.textView).performClick();
        // Searching for 猫 is expected to return two articles, and each row's name or info must
        // contain it.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // idle lays out the list so both view holders exist before they are read.
        idle();
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String shown = ((TextView) row.findViewById(R.id.article_item_name)).getText() + ""
                    + ((TextView) row.findViewById(R.id.article_item_info)).getText();
            assertTrue(shown.contains("猫"));
        }
        // Clearing empties the box and hides the icon again.
        clear.performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void articleRowOpensItsDetailPage() {
        RecyclerView list = openArticles();
        // The row at position 1 is expected to carry article id 2, so the detail page loads
        // ARTICLE_DETAIL with ?id=2.
        View row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ai_root);
        ArticleDetailActivity detail = open(activity, row, ArticleDetailActivity.class);
        WebView web = detail.findViewById(R.id.article_detail_webview);
        assertEquals(Constants.ARTICLE_DETAIL + "?id=2", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.article_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectIconFollowsSelectedAndShowsNotice() {
        RecyclerView list = openArticles();
        ImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_item_isSelect);
        ImageView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.article_item_isSelect);
        // The icons follow each article's selected flag from the server: the first row is not
        // collected and the second is.
        assertEquals(R.drawable.collect_off, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.collect_on, shadowOf(second.getDrawable()).getCreatedFromResId());
        // Tapping the icon should show a dialog.
        second.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brushTabShowsVideosOfTheChosenTypeAndCategory() {
        launch();
        // The first video for the default type and category is expected to be the dog drawing, and
        // the player gets its URL.
        waitFor(() -> "简笔画小狗".equals(text(R.id.video_name)));
        JCVideoPlayer player = activity.findViewById(R.id.custom_video_player_standard);
        assertEquals("https://video.example/jianbihua/dog.mp4", player.url);
        // refreshNext asks for another video.
        activity.findViewById(R.id.refreshNext).performClick();
        waitFor(() -> "简笔画蚂蚁".equals(text(R.id.video_name)));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the second type tab should send paintingType=1 in the request.
        assertTrue(lastUrl().contains("paintingType=1&"));
        waitFor(() -> "素描小猫".equals(text(R.id.video_name)));
        CbhbApplication app = (CbhbApplication) activity.getApplication();
        // After setting parent 1 and subcategory 12 directly, asking for the next video should
        // give the not-yet-available toast and leave the shown video name unchanged.
        app.setCategoryId(1);
        app.setCategorySubId(12);
        activity.findViewById(R.id.refreshNext).performClick();
        waitFor(() -> "当前版本暂未接入更多教学视频，后续版本接入，敬请期待！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("素描小猫", text(R.id.video_name));
    }

    @Test
    public void unreachableServerShowsFailureAndEndsRefresh() {
        // Stopping the server before launch makes the brush page's first request fail.
        server.stop(0);
        launch();
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tab(R.id.rb_article);
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        android.view.ViewGroup refreshLayout = activity.findViewById(R.id.article_refreshLayout);
        // A pull down shows the header. The failed refresh must still hide it again, or the list
        // would stay stuck in its refreshing state.
        pull(refreshLayout, activity.findViewById(R.id.articleListView), true);
        // The header sits at index 0 of the refresh layout.
        View header = refreshLayout.getChildAt(0);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void bodyThatIsNotJsonShowsFailure() throws Exception {
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Video paths get an HTML body and every other path an empty one, both with status
            // 200, so any failure must come from reading the body, not from the status.
            byte[] body = exchange.getRequestURI().getPath().contains("video") ? "<html>502</html>".getBytes() : new byte[0];
            // A length of 0 tells HttpServer to send the body chunked, so a body of any size can
            // follow.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the app at the new port; stopServer later stops this server, since it replaced
        // the field.
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        launch();
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tab(R.id.rb_article);
        waitFor(() -> "联网失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * setup runs the activity through create, start, resume and visible; idle then runs posted
     * work such as the first tab switch.
     */
    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private RecyclerView openArticles() {
        launch();
        tab(R.id.rb_article);
        final RecyclerView list = activity.findViewById(R.id.articleListView);
        // waitFor is needed because the first page arrives from the server off the main thread.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        idle();
        return list;
    }

    private ArticleFragment articleFragment() {
        // Index 1 works because pages are added in the order they are first shown: brush at
        // launch, then article.
        return (ArticleFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // Clicks the view and starts the activity that the click asked for, which must be of that type.
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        // The click only records the intent; Robolectric does not start the activity, so it is
        // built here from that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastUrl() {
        // Scans from the newest entry for a line starting with URL: and returns it, or an empty
        // string if there is none.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("URL:")) {
                return logs.get(i).msg;
            }
        }
        return "";
    }

    // A pull down with the list scrolled to its top, or a pull up with it scrolled to its end.
    private static void pull(View refreshLayout, RecyclerView list, boolean down) {
        // Scrolling first matters: the refresh layout starts a refresh only with the list at its
        // top, and a load-more only at its end.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        float from = refreshLayout.getHeight() / 2f;
        // 200 pixels is well past the touch slop, so the move counts as a pull.
        float to = from + (down ? 200 : -200);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {from, to, to};
        for (int i = 0; i < 3; i++) {
            // Three events 50 ms apart at x 100: down at mid-height, a move 200 pixels up or down,
            // and up at the same place.
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, actions[i], 100, ys[i], 0);
            // Sent through dispatchTouchEvent so the layout's own intercept and touch handling see
            // the gesture as they would a finger.
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void idle() {
        // Runs only what is queued on the main looper now; it does not wait for other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the server's answer has been handled, for up to five seconds.
    private static void waitFor(BooleanSupplier done) {
        // 250 rounds of 20 ms make the five seconds; the condition is checked once more after the
        // loop, so a timeout fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
